/*
 * Adapter from the qe callback interface onto a zzal listener. Each of its seven callbacks
 * forwards straight to one zzal method, with no state of its own and no null checks.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.qe;

final class CoN implements qe {
    private final zzal new__2;

    CoN(zzal listener) {
        this.new__2 = listener;
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        new__2.zziw();
    }

    @Override
    public final void onRewardedVideoStarted() {
        new__2.zzkf();
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        new__2.zziv();
    }

    @Override
    public final void instanceof__2(df rewardItem) {
        // The df argument reaches zzb unchanged.
        new__2.zzb(rewardItem);
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        new__2.i0();
    }

    @Override
    public final void d0() {
        // d0 is routed to onAdClicked.
        new__2.onAdClicked();
    }

    /**
     * Completion maps to zzkg, which is a separate method from the zzkf used for the start event.
     */
    @Override
    public final void onRewardedVideoCompleted() {
        new__2.zzkg();
    }
}
