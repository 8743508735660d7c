/*
 * Stand-in for Google Play Services internals: lPt6. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class lPt6 {
    public lPt6(COm4 p0) {
    }
}
