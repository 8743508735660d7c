/*
 * Stand-in for Google Play Services internals: lpt5 (utils component (permission checks, equals,
 * service/receiver-enabled checks)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.content.Context;

/**
 * Checks return false whatever is passed; only boolean__3 computes a result, through
 * ValueUtils.safeEquals.
 */
public class lpt5 extends lPt7 {
    public lpt5(COm4 p0) {
        super(p0);
    }

    public void extends_() {
    }

    public boolean break__5(String p0) {
        return false;
    }

    public boolean this__3(String p0) {
        return false;
    }

    public static boolean instanceof__8(Context p0, boolean p1) {
        return false;
    }

    public static boolean instanceof__12(String p0, String p1, String p2, String p3) {
        return false;
    }

    public boolean break__6(String p0, String p1) {
        return false;
    }

    public static boolean boolean__3(String p0, String p1) {
        return com.google.android.gms.measurement.config.ValueUtils.safeEquals(p0, p1);
    }
}
