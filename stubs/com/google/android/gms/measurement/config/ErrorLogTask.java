/*
 * Stand-in for Google Play Services internals: ErrorLogTask (Runnable queued by MeasurementLogger for
 * warn/error messages; 6-arg ctor). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ErrorLogTask implements Runnable {
    public ErrorLogTask(MeasurementLogger p0, int p1, String p2, Object p3, Object p4, Object p5) {
    }

    @Override
    public void run() {
    }
}
