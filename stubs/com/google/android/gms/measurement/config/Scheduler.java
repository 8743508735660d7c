/*
 * Stand-in for Google Play Services internals: Scheduler (same as measurement.new_.lpT6 (worker/scheduler)
 *: isInitialized, schedule(Runnable), execute(Runnable) ≈
 * lpT6.super_()/instanceof__5(Runnable)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class Scheduler {
    public void execute(Runnable p0) {
    }

    public boolean isInitialized() {
        return false;
    }

    public void schedule(Runnable p0) {
    }
}
