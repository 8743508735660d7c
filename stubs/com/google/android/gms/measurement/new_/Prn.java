/*
 * Stand-in for Google Play Services internals: Prn (permissions/utility component created by COm4
 * (ctor(COm4), instanceof__5(long)). Not the same as measurement.instanceof_.Prn (present facade)). Plain,
 * compiles only.
 */
package com.google.android.gms.measurement.new_;

public class Prn {
    public Prn(COm4 p0) {
    }

    public void instanceof__5(long p0) {
    }
}
