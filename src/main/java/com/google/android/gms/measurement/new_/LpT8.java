/*
 * Runnable that completes a service connection. Holding the lock on the LPt5 connection, it clears
 * the pending flag. Unless break__2.long_() returns true, it then logs the connection and hands
 * the service to instanceof__8.
 */
package com.google.android.gms.measurement.new_;

final class LpT8 implements Runnable {

    private final Lpt1 new__2;
    private final LPt5 break__2;

    LpT8(LPt5 connection, Lpt1 service) {
        this.break__2 = connection;
        this.new__2 = service;
    }

    @Override
    public final void run() {
        synchronized (break__2) {
            break__2.measurementServiceConnectionPending = false;
            if (!break__2.break__2.long_()) {
                break__2.break__2.this_().while_().instanceof__2("Connected to service");
                break__2.break__2.instanceof__8(new__2);
            }
        }
    }
}
