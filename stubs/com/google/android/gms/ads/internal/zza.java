/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zza, the ad manager base): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.qr0;

public class zza {
    public zzbw final_;
    public zzbl goto_;

    public boolean instanceof__7(qr0 request) {
        return false;
    }

    public boolean zzb(qr0 request) {
        return false;
    }

    public void zzb(gg response) {
    }

    public void onAdClicked() {
    }
}
