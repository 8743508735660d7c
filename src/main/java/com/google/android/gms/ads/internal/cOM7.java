/*
 * zzu handler that casts obj to qp, passes a fixed message to ik.this_, counts down the latch from
 * the constructor so a waiting thread can go on, and then destroys that qp.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.qp;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class cOM7 implements zzu {
    private final CountDownLatch instanceof__2;

    cOM7(CountDownLatch countDownLatch) {
        this.instanceof__2 = countDownLatch;
    }

    @Override
    public final void zza(Object obj, Map map) {
        qp source = (qp) obj;
        ik.this_("Adapter returned an ad, but assets substitution failed");
        this.instanceof__2.countDown();
        source.destroy();
    }
}
