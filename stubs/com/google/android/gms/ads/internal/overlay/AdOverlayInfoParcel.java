/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.overlay.AdOverlayInfoParcel): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.zzaq;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qp;

public class AdOverlayInfoParcel {

    public AdOverlayInfoParcel(Object clickListener, Object overlayListener, Object adHost, qp ad, int orientation,
            nk versionInfo, String html, zzaq options) {
    }
}
