/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.vm0, an ad view tracker): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class vm0 {

    public vm0(Context context, View view) {
    }

    public void instanceof__7(qp ad) {
    }
}
