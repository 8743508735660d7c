/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.gmsg.zzu, a GMSG handler): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface zzu {
    void zza(Object source, Map params);
}
