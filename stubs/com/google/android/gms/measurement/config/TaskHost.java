/*
 * Stand-in for Google Play Services internals: TaskHost (same as Component same as new_.LPT8;
 * ensureActive(), getScheduler()). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public interface TaskHost {
    void ensureActive();

    Scheduler getScheduler();
}
