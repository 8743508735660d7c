/*
 * Stand-in for Google Play Services internals: Lpt5. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.content.Context;

public class Lpt5 {
    public static boolean instanceof__2(Context p0) {
        return false;
    }
}
