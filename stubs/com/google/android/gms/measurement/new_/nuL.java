/*
 * Stand-in for Google Play Services internals: nuL (app-info store (new__4(appId) → COm1)). Plain, compiles
 * only.
 */
package com.google.android.gms.measurement.new_;

public class nuL {
    public COm1 new__4(String p0) {
        return null;
    }
}
