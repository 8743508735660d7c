/*
 * Stand-in for Google Play Services internals: cOm4 (same as config.MeasurementEngine (event logger)).
 * Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Bundle;

public class cOm4 extends COM5 {
    public coN break__2;

    public cOm4(COm4 p0) {
        super(p0);
    }

    public void instanceof__9(String p0) {
    }

    public void default_() {
    }

    public void instanceof__13(String p0, String p1, Object p2, long p3) {
    }

    public void instanceof__10(String p0, String p1, long p2, Bundle p3) {
    }

    public void new__9(String p0, String p1, Bundle p2) {
    }

    @Override
    protected boolean try_() {
        return false;
    }
}
