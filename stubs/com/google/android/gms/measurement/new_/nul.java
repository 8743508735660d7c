/*
 * Stand-in for Google Play Services internals: nul (same as config.ServiceClient (service client; this_ =
 * Lpt1 service)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import java.util.concurrent.atomic.AtomicReference;

public class nul extends COM5 {
    public Lpt1 this_;

    public nul(COm4 p0) {
        super(p0);
    }

    public void while_() {
    }

    public void void_() {
    }

    public void instanceof__12(AtomicReference<Object> p0) {
    }

    public boolean long_() {
        return false;
    }

    public void instanceof__8(Lpt1 p0) {
    }

    public void instanceof__13(AtomicReference p0, String p1, String p2, String p3) {
    }

    public void float_() {
    }

    public static Object access$300(nul p0, Object p1) {
        return null;
    }

    public void native_() {
    }

    @Override
    protected boolean try_() {
        return false;
    }
}
