/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.coM6, the SDK's flags): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class coM6 {
    public static final Flag<Boolean> A = new Flag<>();
    public static final Flag<String> T0 = new Flag<>();
    public static final Flag<Long> U0 = new Flag<>();

    public static class Flag<T> {
    }
}
