/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.lPt6, obfuscated): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.rf;

public class lPt6 {
    public zzh boolean_;
    public hg new__2;
    public rf break__2;
}
