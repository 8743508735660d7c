/*
 * Passes the task's result to onSuccess under the forwarder's lock; getResult does not throw here,
 * since this is only scheduled for successful tasks and a completed task's outcome never changes.
 */
package app.lib.concurrent.tasks.impl;

final class SuccessListenerRunnable implements Runnable {
    private final SuccessListenerForwarder owner;
    private final Task task;

    SuccessListenerRunnable(SuccessListenerForwarder successListenerForwarder, Task task) {
        this.owner = successListenerForwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onSuccess(this.task.getResult());
            }
        }
    }
}
