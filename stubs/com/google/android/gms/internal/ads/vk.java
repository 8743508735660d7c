/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.vk, future helpers): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class vk {

    public static <T> hl<T> instanceof__3(T value) {
        return null;
    }
}
