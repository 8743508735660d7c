/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzbl, the ad refresher): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.qr0;

public class zzbl {
    public qr0 break__2;

    public static boolean access$100(zzbl refresher, boolean scheduled) {
        return scheduled;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void zzg(qr0 request) {
    }
}
