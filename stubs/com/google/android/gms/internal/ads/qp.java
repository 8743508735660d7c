/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.qp, an ad web view): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public interface qp {
    View getView();

    int getRequestedOrientation();

    void destroy();
}
