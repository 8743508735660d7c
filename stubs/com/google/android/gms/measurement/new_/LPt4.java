/*
 * Stand-in for Google Play Services internals: LPt4 (same as config.ScreenInfo). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class LPt4 extends com.google.android.gms.measurement.config.ScreenInfo {
    public LPt4(String p0, String p1, long p2) {
    }
}
