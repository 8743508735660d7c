/*
 * Stand-in for Google Play Services internals: common.util.LpT5, the platform version checks
 * (PlatformVersion). Plain, compiles only: every check answers false.
 */
package com.google.android.gms.common.util;

public final class LpT5 {
    public static boolean goto_() {
        return false;
    }

    public static boolean strictfp_() {
        return false;
    }
}
