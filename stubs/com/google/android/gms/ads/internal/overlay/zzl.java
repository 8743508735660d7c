/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.overlay.zzl, the overlay launcher): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzl {

    public static void zza(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean external) {
    }
}
