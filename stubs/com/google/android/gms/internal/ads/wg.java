/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.wg, a background task): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public abstract class wg {

    public abstract void new__2();

    public abstract void break__2();
}
