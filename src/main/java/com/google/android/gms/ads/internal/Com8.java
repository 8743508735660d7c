/*
 * Runnable that does not call the zzay directly. Instead it submits a task to ml.instanceof__2,
 * which later calls zzay's instanceof__2 with the held Runnable.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.ml;

final class Com8 implements Runnable {
    private final zzay new__2;
    private final Runnable break__2;

    Com8(zzay executor, Runnable task) {
        this.new__2 = executor;
        this.break__2 = task;
    }

    @Override
    public final void run() {
        zzay executor = this.new__2;
        Runnable task = this.break__2;
        // The call happens on whatever thread ml.instanceof__2 uses, not on the thread running
        // this Runnable.
        ml.instanceof__2.execute(() -> executor.instanceof__2(task));
    }
}
