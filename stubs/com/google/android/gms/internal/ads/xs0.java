/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.xs0, the ad loader builder): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

public abstract class xs0 {

    public abstract ts0 zzkd();

    public abstract void zza(PublisherAdViewOptions options);

    public abstract void zza(Aux adListener);

    public abstract void zza(CoM8 onContentAdLoaded);

    public abstract void zza(LPT6 imageOptions);

    public abstract void zza(LPt9 contentInfo);

    public abstract void zza(LpT7 mediaContent);

    public abstract void zza(com9 nativeAdOptions, ur0 videoOptions);

    public abstract void zza(lpT2 adLoaderCallback);

    public abstract void zza(String templateId, COM6 templateAd, LPT2 clickHandler);

    public abstract void zzb(pt0 appInstallListener);

    public abstract void zzb(qs0 contentListener);
}
