/*
 * Stand-in for Google Play Services internals: DelayedRunnableTimer (same as present measurement.new_.CoM5
 * (scheduledTime = break__2, isRunning() = break__2(), run() = abstract new__2(), schedule =
 * instanceof__3(long), cancel = instanceof__2()). Needs 2 ctors: (Component) and (TaskHost)). Plain,
 * compiles only.
 */
package com.google.android.gms.measurement.config;

public abstract class DelayedRunnableTimer {
    public long scheduledTime;

    public DelayedRunnableTimer(TaskHost p0) {
    }

    public DelayedRunnableTimer(Component p0) {
    }

    public void run() {
    }

    public boolean isRunning() {
        return false;
    }
}
