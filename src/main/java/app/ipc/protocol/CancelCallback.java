/*
 * Ties one observer to its owning Task: removal drops the observer from the owner's callbacks, and
 * finishing completes it with null.
 */
package app.ipc.protocol;

final class CancelCallback extends Task.Callback {
    private final Task owner;
    private final Task.Observer callback;

    CancelCallback(Task owner, Task.Observer callback) {
        // Task.Callback is an inner class, so owner is bound as its enclosing instance.
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void onRemoved() {
        owner.callbacks.remove(callback);
    }

    @Override
    protected final void onFinished() {
        callback.complete(null);
    }
}
