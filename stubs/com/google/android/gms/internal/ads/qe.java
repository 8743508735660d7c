/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.qe, a rewarded video listener): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public interface qe {
    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void instanceof__2(df rewardItem);

    void onRewardedVideoAdLeftApplication();

    void d0();

    void onRewardedVideoCompleted();
}
