/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzc): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

public class zzc extends zza {

    public void while_(Object ad) {
    }
}
