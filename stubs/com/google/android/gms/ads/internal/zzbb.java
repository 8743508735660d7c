/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzbb, the native ad manager): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.cOM3;
import com.google.android.gms.internal.ads.cON;

public class zzbb extends zzc {
    public boolean boolean_;

    public static cON instanceof__11(cOM3 ad) {
        return null;
    }

    public void instanceof__4(int errorCode, boolean notLast) {
    }
}
