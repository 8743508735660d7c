/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzah, the ad loader): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.Aux;
import com.google.android.gms.internal.ads.COM6;
import com.google.android.gms.internal.ads.CoM8;
import com.google.android.gms.internal.ads.LPT2;
import com.google.android.gms.internal.ads.LPT6;
import com.google.android.gms.internal.ads.LPt9;
import com.google.android.gms.internal.ads.LpT7;
import com.google.android.gms.internal.ads.com9;
import com.google.android.gms.internal.ads.lpT2;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.z3;

import support.util.SimpleArrayMap;

public class zzah implements ts0 {
    public final Object if_ = new Object();

    public zzah(Context context, String adUnitId, z3 adRequestOptions, nk adConfig, qs0 contentListener,
            LPt9 contentInfo, lpT2 adLoaderCallback, Aux adListener, LPT6 imageOptions,
            SimpleArrayMap<String, COM6> customTemplateAds, SimpleArrayMap<String, LPT2> customClickHandlers,
            CoM8 onContentAdLoaded, LpT7 mediaContent, pt0 appInstallListener, zzv adOptionsProvider,
            com9 nativeAdOptions, ur0 videoOptions, PublisherAdViewOptions publisherAdViewOptions) {
    }

    public boolean h0() {
        return false;
    }

    public void instanceof__2(qr0 request) {
    }

    public void instanceof__3(qr0 request, int count) {
    }
}
