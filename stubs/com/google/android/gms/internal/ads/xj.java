/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.xj): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class xj {

    public static boolean new__5() {
        return false;
    }
}
