/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzbp, the search ad host): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.y60;

import java.util.concurrent.Future;

public class zzbp {
    public Context boolean_;
    public WebView final_;
    public nk new__2;
    public y60 const_;
    public Future<y60> this_;

    public String h0() {
        return null;
    }
}
