/*
 * Runs on the forwarder's executor and calls onCanceled while holding the forwarder's lock,
 * checking the listener again there because it may have become null after the forwarder's first
 * check.
 */
package app.lib.concurrent.tasks.impl;

final class CanceledListenerRunnable implements Runnable {
    private final CanceledListenerForwarder owner;

    CanceledListenerRunnable(CanceledListenerForwarder canceledListenerForwarder) {
        this.owner = canceledListenerForwarder;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onCanceled();
            }
        }
    }
}
