/*
 * Callable that gets a CookieManager from zzbv.zzlh().break__3 for the host's final_.zzsp and
 * returns the cookies stored for one fixed host name.
 */
package com.google.android.gms.ads.internal;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

final class LPt3 implements Callable {
    private final zzc instanceof__2;

    LPt3(zzc host) {
        this.instanceof__2 = host;
    }

    @Override
    public final Object call() {
        CookieManager cookieManager = zzbv.zzlh().break__3(this.instanceof__2.final_.zzsp);
        // An empty string is returned when no manager is available. CookieManager.getCookie can
        // itself return null when nothing is stored.
        return cookieManager != null ? cookieManager.getCookie("googleads.g.doubleclick.net") : "";
    }
}
