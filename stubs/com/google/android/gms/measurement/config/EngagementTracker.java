/*
 * Stand-in for Google Play Services internals: EngagementTracker (same as present measurement.new_.COM6
 * (onActivityResumed(long) = COM6.new__3(long); onIdleTimeout = the callback of one of COM6's two CoM5
 * timers)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class EngagementTracker {
    public void onActivityResumed(long p0) {
    }

    public void onIdleTimeout() {
    }
}
