/*
 * Stand-in for Google Play Services internals: common.util.coM1; instanceof__3 tells whether a package
 * is stopped. Plain, compiles only: answers false.
 */
package com.google.android.gms.common.util;

import android.content.Context;

public final class coM1 {
    public static boolean instanceof__3(Context context, String packageName) {
        return false;
    }
}
