/*
 * Stand-in for Google Play Services internals: TimerClient (same as COM6 seen from the other timer
 * (onTimerFired)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public interface TimerClient {
    void onTimerFired();
}
