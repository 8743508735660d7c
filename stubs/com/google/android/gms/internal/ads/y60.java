/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.y60, ad signals): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class y60 {

    public y60(x60 signals) {
    }

    public void instanceof__6(MotionEvent event) {
    }
}
