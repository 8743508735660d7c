/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzal, the interstitial manager): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.df;

public class zzal extends zzc {
    public boolean if_;
    public boolean package_;
    public float synchronized_;

    public void i0() {
    }

    public void zzb(df rewardItem) {
    }

    public void zziv() {
    }

    public void zziw() {
    }

    public void zzkf() {
    }

    public void zzkg() {
    }
}
