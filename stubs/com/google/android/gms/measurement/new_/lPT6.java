/*
 * Stand-in for Google Play Services internals: lPT6. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.content.Context;

public class lPT6 {
    public lPT6(Context p0) {
    }
}
