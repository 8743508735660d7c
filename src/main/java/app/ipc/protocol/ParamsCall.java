/*
 * Queued task that forwards one formatted event to the owner's measurement proxy. It keeps the
 * owner, the field name and three raw values. execute later wraps each value with
 * ObjectHandles.wrap and calls sendFormattedEvent.
 */
package app.ipc.protocol;

import app.ipc.protocol.internal.wrapper.ObjectHandles;

final class ParamsCall extends MeasurementClient.Task {
    private final Object firstValue;
    private final String fieldName;
    private final MeasurementClient owner;
    private final Object secondValue;
    private final int type;
    private final Object thirdValue;

    ParamsCall(MeasurementClient owner, boolean flag, int type, String fieldName, Object firstValue, Object secondValue, Object thirdValue) {
        // A qualified superclass call is needed because Task is an inner class of
        // MeasurementClient; it binds this task to the given owner.
        owner.super(false);
        this.owner = owner;
        // The type is always 5; the flag and type arguments are not used.
        this.type = 5;
        this.fieldName = fieldName;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    final void execute() {
        // Wrapping happens when the task runs, not when it is built, so the raw objects are held
        // until then.
        this.owner.proxy.sendFormattedEvent(this.type, this.fieldName, ObjectHandles.wrap(this.firstValue), ObjectHandles.wrap(this.secondValue), ObjectHandles.wrap(this.thirdValue));
    }
}
