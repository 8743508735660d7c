/*
 * Runnable that calls catch_() on the pRn's new__2 object, then passes the stored com3 to its
 * instanceof__17, in that order.
 */
package com.google.android.gms.measurement.new_;

final class CoM3 implements Runnable {
    private final pRn break__2;
    private final com3 new__2;

    CoM3(pRn outer, com3 inner) {
        this.break__2 = outer;
        this.new__2 = inner;
    }

    @Override
    public final void run() {
        this.break__2.new__2.catch_();
        this.break__2.new__2.instanceof__17(new__2);
    }
}
