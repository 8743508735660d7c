/*
 * Forwards every completion, whether success, failure or cancellation, to an OnCompleteListener:
 * when the task finishes it schedules a CompleteListenerRunnable carrying that task on the given
 * executor, unless the listener is already null.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class CompleteListenerForwarder<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnCompleteListener<TResult> listener;

    public CompleteListenerForwarder(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteListenerRunnable(this, task));
    }
}
