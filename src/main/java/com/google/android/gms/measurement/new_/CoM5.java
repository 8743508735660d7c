package com.google.android.gms.measurement.new_;

import android.os.Handler;

import app.shared.platform.support.ipc.protocol.LooperHandler;

/**
 * Runs a task on the main thread after a delay.
 */
abstract class CoM5 {

    /**
     * One handler shared by all instances, created lazily on the main looper.
     */
    private static volatile Handler this_;

    private final LPT8 instanceof__2;

    private final Runnable new__2;

    // Time the task was scheduled; 0 when nothing is pending.
    volatile long break__2;

    CoM5(LPT8 component) {
        com.google.android.gms.common.internal.coM6.instanceof__3(component);
        this.instanceof__2 = component;
        this.new__2 = new lPt5(this, component);
    }

    /**
     * Clears the pending marker; the time argument is ignored and 0 is always returned.
     */
    static long access$000(CoM5 timer, long time) {
        timer.break__2 = 0L;
        return 0L;
    }

    private final Handler this_() {
        if (this_ != null) return this_;
        synchronized (CoM5.class) {
            if (this_ == null) {
                this_ = new LooperHandler(this.instanceof__2.getContext().getMainLooper());
            }
            return this_;
        }
    }

    /**
     * Whether a run is pending.
     */
    public final boolean break__2() {
        return break__2 != 0;
    }

    /**
     * Unschedule any pending runs of this Runnable.
     */
    final void instanceof__2() {
        break__2 = 0;
        this_().removeCallbacks(new__2);
    }

    /**
     * Schedule the task to run once after the given delay.
     *
     * @param delayMillis Delay in milliseconds.
     */
    public final void instanceof__3(long delayMillis) {

        // Any earlier pending run is cancelled first. A negative delay therefore only cancels,
        // while a zero delay still posts.
        instanceof__2();
        // Nothing to schedule, so return.
        if (delayMillis < 0) {
            return;
        }

        // Marked pending before posting, using the owner's clock.
        this.break__2 = this.instanceof__2.break__2().instanceof__2();

        if (!this_().postDelayed(this.new__2, delayMillis)) {
            this.instanceof__2.this_().package_().instanceof__3(
                    "Failed to schedule delayed post. time", delayMillis);
        }
    }

    public abstract void new__2();
}
