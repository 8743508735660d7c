/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.qk, a JSON transformer): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface qk {
    hl instanceof__2(Object response) throws JSONException;
}
