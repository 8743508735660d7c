/*
 * Runnable that hands one conditional event and its user property to the EventManager's
 * measurement instance. It first calls getDeviceInfo and discards the result, then forwards both
 * parcels to handleConditionalEvent.
 */
package com.google.android.gms.measurement.config;

final class ConditionalEventTask implements Runnable {
    private final EventManager manager;
    private final EventParcel event;
    private final UserPropertyParcel userProperty;

    ConditionalEventTask(EventManager manager, EventParcel event, UserPropertyParcel userProperty) {
        this.manager = manager;
        this.event = event;
        this.userProperty = userProperty;
    }

    @Override
    public final void run() {
        EventManager manager = this.manager;
        manager.appMeasurement.getDeviceInfo();
        manager.appMeasurement.handleConditionalEvent(event, userProperty);
    }
}
