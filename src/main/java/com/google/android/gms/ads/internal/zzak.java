/*
 * Collects native-ad loading settings through setter overloads and, on zzkd(), passes everything
 * gathered so far, along with the constructor arguments, to a new zzah. Setters only overwrite
 * fields, so the last value given for each option wins, and any option never set reaches zzah as
 * null. Custom templates are the exception: each one is stored under its template ID in two
 * parallel maps, so several can be registered. zzkd() can be called repeatedly and builds a fresh
 * zzah each time from the current state.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.Aux;
import com.google.android.gms.internal.ads.COM6;
import com.google.android.gms.internal.ads.CoM8;
import com.google.android.gms.internal.ads.LPT2;
import com.google.android.gms.internal.ads.LPT6;
import com.google.android.gms.internal.ads.LPt9;
import com.google.android.gms.internal.ads.LpT7;
import com.google.android.gms.internal.ads.com9;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.lpT2;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.xs0;
import com.google.android.gms.internal.ads.z3;

import support.util.SimpleArrayMap;

@fa
public final class zzak extends xs0
{
  private final Context context;
  private final String adUnitId;
  private final z3 adRequestOptions;
  private final nk adConfig;
  private final zzv adOptionsProvider;
  /**
   * Keyed by the same template IDs as customTemplateAds; both maps are updated together in
   * zza(String, COM6, LPT2).
   */
  private SimpleArrayMap<String, LPT2> customClickHandlers;
  private SimpleArrayMap<String, COM6> customTemplateAds;
  private CoM8 onContentAdLoaded;
  private LPt9 contentInfo;
  private LPT6 imageOptions;
  private ur0 videoOptions;
  private LpT7 mediaContent;
  private com9 nativeAdOptions;
  private Aux adListener;
  private qs0 contentListener;
  private lpT2 adLoaderCallback;
  private pt0 appInstallListener;
  private PublisherAdViewOptions publisherAdViewOptions;
  
  public zzak(final Context context, final String adUnitId, final z3 adRequestOptions, final nk adConfig, final zzv adOptionsProvider) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.adRequestOptions = adRequestOptions;
    this.adConfig = adConfig;
    // Both maps start empty rather than null, so zzkd() always hands zzah non-null maps.
    this.customTemplateAds = new SimpleArrayMap<String, COM6>();
    this.customClickHandlers = new SimpleArrayMap<String, LPT2>();
    this.adOptionsProvider = adOptionsProvider;
  }
  
  @Override
  public final void zza(final String s, final COM6 value, final LPT2 value2) {
    // TextUtils.isEmpty is also true for null, so a null ID is rejected here as well.
    if (TextUtils.isEmpty(s)) {
      throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
    }
    // Registering an ID that already exists replaces both its ad entry and its click handler.
    this.customTemplateAds.put(s, value);
    this.customClickHandlers.put(s, value2);
  }
  
  @Override
  public final void zza(final LpT7 mediaContent) {
    this.mediaContent = mediaContent;
  }
  
  @Override
  public final void zza(final LPT6 imageOptions) {
    this.imageOptions = imageOptions;
  }
  
  @Override
  public final void zza(final CoM8 onContentAdLoaded) {
    this.onContentAdLoaded = onContentAdLoaded;
  }
  
  @Override
  public final void zza(final PublisherAdViewOptions publisherAdViewOptions) {
    this.publisherAdViewOptions = publisherAdViewOptions;
  }
  
  @Override
  public final void zza(final LPt9 contentInfo) {
    this.contentInfo = contentInfo;
  }
  
  @Override
  public final void zza(final com9 nativeAdOptions, final ur0 videoOptions) {
    // These two are always set together, so a later call replaces the video options even when only
    // the native options differ.
    this.nativeAdOptions = nativeAdOptions;
    this.videoOptions = videoOptions;
  }
  
  @Override
  public final ts0 zzkd() {
    // Every field not set by a setter is passed as null; the two maps are handed over as the
    // objects this instance holds.
    return new zzah(this.context, this.adUnitId, this.adRequestOptions, this.adConfig, this.contentListener, this.contentInfo, this.adLoaderCallback, this.adListener, this.imageOptions, this.customTemplateAds, this.customClickHandlers, this.onContentAdLoaded, this.mediaContent, this.appInstallListener, this.adOptionsProvider, this.nativeAdOptions, this.videoOptions, this.publisherAdViewOptions);
  }
  
  @Override
  public final void zza(final Aux adListener) {
    this.adListener = adListener;
  }
  
  @Override
  public final void zza(final lpT2 adLoaderCallback) {
    // Like the other setters, this only stores the value; it takes effect in the next zzkd() call.
    this.adLoaderCallback = adLoaderCallback;
  }
  
  @Override
  public final void zzb(final qs0 contentListener) {
    this.contentListener = contentListener;
  }
  
  @Override
  public final void zzb(final pt0 appInstallListener) {
    this.appInstallListener = appInstallListener;
  }
}
