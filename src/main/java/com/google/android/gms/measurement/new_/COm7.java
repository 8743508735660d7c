/*
 * Runnable that passes its task's break__2 and null to nul.access$300, then calls native_() on it.
 */
package com.google.android.gms.measurement.new_;

final class COm7 implements Runnable {

    private final LPt5 new__2;

    COm7(LPt5 task) {
        this.new__2 = task;
    }

    @Override
    public final void run() {

        nul.access$300(new__2.break__2, null);
        new__2.break__2.native_();
    }
}
