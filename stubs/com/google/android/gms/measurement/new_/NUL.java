/*
 * Stand-in for Google Play Services internals: NUL. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class NUL extends lPt7 {
    public NUL(COm4 p0) {
        super(p0);
    }
}
