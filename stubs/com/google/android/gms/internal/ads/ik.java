/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.ik, the SDK's logger): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class ik {

    public static void break__2(String message) {
    }

    public static void break__3(String message, Throwable throwable) {
    }

    public static void this_(String message) {
    }

    public static void this__2(String message, Throwable throwable) {
    }
}
