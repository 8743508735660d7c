/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.ko0, a GMS client connection): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class ko0 {
    public Object boolean_;
    public Object break__2;
    public Object new__2 = new Object();

    public static void access$100(ko0 connection, Object value) {
    }
}
