/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (ads.internal.zzbv, the SDK's service registry): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.CookieManager;

public class zzbv {

    public static Cookies zzlh() {
        return new Cookies();
    }

    public static Settings zzlj() {
        return new Settings();
    }

    public static void zzld() {
    }

    public static void zzlf() {
    }

    public static class Cookies {

        public CookieManager break__3(Context context) {
            return null;
        }
    }

    public static class Settings {

        public SettingsStore abstract_() {
            return new SettingsStore();
        }
    }

    public static class SettingsStore {

        public void new__5(String appSettingsJson) {
        }
    }
}
