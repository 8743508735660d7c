/*
 * Stand-in for Google Play Services internals: ProcessUtils (static String getMyProcessName()). Plain,
 * compiles only.
 */
package com.google.android.gms.common.util;

public class ProcessUtils {
    public static String getMyProcessName() {
        return null;
    }
}
