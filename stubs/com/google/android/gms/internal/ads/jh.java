/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.jh, UI-thread helpers): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

public class jh {
    public static Handler for_;

    public static boolean public_(Context context) {
        return false;
    }

    public static void instanceof__18(Runnable task) {
    }
}
