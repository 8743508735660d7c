/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.x60, ad signals): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class x60 implements u60 {

    public static x60 instanceof__2(String version, Context context, boolean flag) {
        return null;
    }
}
