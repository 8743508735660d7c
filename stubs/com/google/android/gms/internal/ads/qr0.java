/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.qr0, an ad request): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class qr0 {
    public Bundle interface_;
    public S strictfp_;

    public static class S {
        public String new__2;
    }
}
