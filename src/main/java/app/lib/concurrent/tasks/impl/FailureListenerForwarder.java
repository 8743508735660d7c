/*
 * Acts only on tasks that finished neither successfully nor canceled, that is with an exception,
 * and then schedules a FailureListenerRunnable on the given executor if the OnFailureListener is
 * still set.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class FailureListenerForwarder<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnFailureListener listener;

    public FailureListenerForwarder(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureListenerRunnable(this, task));
        }
    }
}
