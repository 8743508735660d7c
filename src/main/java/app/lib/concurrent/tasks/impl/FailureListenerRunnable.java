/*
 * Passes the task's exception to onFailure under the forwarder's lock, rechecking the listener
 * there because it may have been set to null after scheduling.
 */
package app.lib.concurrent.tasks.impl;

final class FailureListenerRunnable implements Runnable {
    private final FailureListenerForwarder owner;
    private final Task task;

    FailureListenerRunnable(FailureListenerForwarder failureListenerForwarder, Task task) {
        this.owner = failureListenerForwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onFailure(this.task.getException());
            }
        }
    }
}
