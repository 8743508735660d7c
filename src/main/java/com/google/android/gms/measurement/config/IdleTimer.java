/*
 * Delayed timer task that calls the owning EngagementTracker's onIdleTimeout when it fires.
 */
package com.google.android.gms.measurement.config;

final class IdleTimer extends DelayedRunnableTimer {
    private final EngagementTracker tracker;

    IdleTimer(EngagementTracker tracker, Component component) {
        super(component);
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        tracker.onIdleTimeout();
    }
}
