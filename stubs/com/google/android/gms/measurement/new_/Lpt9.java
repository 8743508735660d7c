/*
 * Stand-in for Google Play Services internals: Lpt9 (same as config.ConfigFlags (flags n, o, q, r;
 * instanceof__4(lPT6)=init)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class Lpt9 {
    public static Lpt9.Flag r;

    public static Lpt9.Flag o;

    public static Lpt9.Flag n;

    public static Lpt9.Flag q;

    public static void instanceof__4(lPT6 p0) {
    }

    public static class Flag extends com.google.android.gms.measurement.config.ConfigFlags.Flag<Boolean> {
        public Boolean instanceof__7() {
            return getDefault();
        }
    }
}
