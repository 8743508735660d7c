/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.js0, the flag reader): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class js0 {

    public static Flags boolean_() {
        return new Flags();
    }

    public static void instanceof__2() {
    }

    public static class Flags {

        public <T> T instanceof__2(coM6.Flag<T> flag) {
            return null;
        }
    }
}
