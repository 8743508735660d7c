/*
 * Stand-in for Google Play Services internals: lPT5 (static boolean new__2() = "measurement explicitly
 * disabled" (GoogleServices-like); stand-in: return false). Plain, compiles only.
 */
package com.google.android.gms.common.api.internal;

public class lPT5 {
    public static boolean new__2() {
        return false;
    }
}
