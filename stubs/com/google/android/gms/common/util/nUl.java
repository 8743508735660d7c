/*
 * Stand-in for Google Play Services internals: nUl (DefaultClock: static LpT3 this_() returning a
 * SystemClock/System.currentTimeMillis based clock). Plain, compiles only.
 */
package com.google.android.gms.common.util;

public class nUl {
    public static LpT3 this_() {
        return null;
    }
}
