/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzx): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.gg;

public class zzx extends zzc {

    public void break__3(gg response) {
    }
}
