/*
 * Runnable that calls catch_ on the owner's new__2 and then passes the stored entry and target to
 * its instanceof__19.
 */
package com.google.android.gms.measurement.new_;

final class LpT9 implements Runnable {

    private final pRn this_;
    private final com3 break__2;
    private final com6 new__2;

    LpT9(pRn owner, com6 entry, com3 target) {
        this.this_ = owner;
        this.new__2 = entry;
        this.break__2 = target;
    }

    @Override
    public final void run() {
        this_.new__2.catch_();
        this_.new__2.instanceof__19(new__2, break__2);
    }
}
