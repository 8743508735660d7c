/*
 * Holds one event's name, origin, value and timestamp so that the event can be handed to
 * MeasurementEngine.dispatchEvent later, on whichever thread runs this Runnable.
 */
package com.google.android.gms.measurement.config;

final class EventDispatchTask2 implements Runnable {
    private final MeasurementEngine service;
    private final String eventName;
    private final String eventOrigin;
    private final Object value;
    private final long timestamp;

    EventDispatchTask2(MeasurementEngine service, String eventName, String eventOrigin, Object value,
                       long timestamp) {
        this.service = service;
        this.eventName = eventName;
        this.eventOrigin = eventOrigin;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The fields are final, so running the same task twice dispatches the same event twice.
        this.service.dispatchEvent(this.eventName, this.eventOrigin, this.value, this.timestamp);
    }
}
