/*
 * Acts only when the task completed without exception or cancellation, and then schedules a
 * SuccessListenerRunnable on the given executor unless the OnSuccessListener is null; the wildcard
 * lets a listener for a supertype of TResult be used.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class SuccessListenerForwarder<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnSuccessListener<? super TResult> listener;

    public SuccessListenerForwarder(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessListenerRunnable(this, task));
        }
    }
}
