/*
 * Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads SDK): only a type here.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
