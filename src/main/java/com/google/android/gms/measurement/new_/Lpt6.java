/*
 * Runnable that calls catch_ on the scheduler, then instanceof__23 with the wrapped runnable, then
 * extends_. No finally guards the last step, so extends_ is skipped if instanceof__23 throws.
 */
package com.google.android.gms.measurement.new_;

final class Lpt6 implements Runnable {
    private final CoM7 new__2;
    private final Runnable break__2;

    Lpt6(LPT6 outer, CoM7 scheduler, Runnable runnable) {
        this.new__2 = scheduler;
        this.break__2 = runnable;
    }

    @Override
    public final void run() {
        this.new__2.catch_();
        this.new__2.instanceof__23(this.break__2);
        this.new__2.extends_();
    }
}
