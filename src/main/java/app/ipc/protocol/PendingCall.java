/*
 * When run, this task passes its stored key and its inherited timestamp to
 * setSessionTimeoutDuration on the owner's proxy.
 */
package app.ipc.protocol;

final class PendingCall extends MeasurementClient.Task {
    private final String key;
    private final MeasurementClient owner;

    PendingCall(MeasurementClient owner, String key) {
        owner.super();
        this.owner = owner;
        this.key = key;
    }

    @Override
    final void execute() {
        this.owner.proxy.setSessionTimeoutDuration(this.key, this.timestamp);
    }
}
