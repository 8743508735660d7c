/*
 * Stand-in for Google Play Services internals: pRn (same as config.EventManager (new__2 : CoM7)). Plain,
 * compiles only.
 */
package com.google.android.gms.measurement.new_;

public class pRn {
    public CoM7 new__2;

    public nUl new__5(nUl p0, com3 p1) {
        return null;
    }
}
