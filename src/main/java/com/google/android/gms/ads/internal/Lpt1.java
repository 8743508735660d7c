/*
 * zzu handler that counts down a shared CountDownLatch once per call and then makes the qp
 * source's view visible.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.qp;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class Lpt1 implements zzu {
    private final CountDownLatch instanceof__2;

    Lpt1(CountDownLatch latch) {
        this.instanceof__2 = latch;
    }

    @Override
    public final void zza(Object source, Map params) {
        qp ad = (qp) source;
        this.instanceof__2.countDown();
        // 0 is View.VISIBLE. The latch is released before this line, so a thread waiting on it may
        // continue before the view is shown.
        ad.getView().setVisibility(0);
    }
}
