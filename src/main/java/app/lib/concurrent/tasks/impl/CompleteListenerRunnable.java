/*
 * Calls onComplete with the finished task while holding the forwarder's lock, so two callbacks
 * through one forwarder cannot overlap; a listener found null at run time is skipped.
 */
package app.lib.concurrent.tasks.impl;

final class CompleteListenerRunnable implements Runnable {
    private final CompleteListenerForwarder owner;
    private final Task task;

    CompleteListenerRunnable(CompleteListenerForwarder completeListenerForwarder, Task task) {
        this.owner = completeListenerForwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onComplete(this.task);
            }
        }
    }
}
