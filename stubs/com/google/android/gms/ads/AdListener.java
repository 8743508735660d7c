/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): the ad callbacks the app
 * overrides. The stand-in ads never load, so only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
