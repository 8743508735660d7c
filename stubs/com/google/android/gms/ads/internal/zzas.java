/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzas): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qp;

public class zzas {

    public static void instanceof__7(qp ad) {
    }
}
