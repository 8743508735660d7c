/*
 * Acts only when the finished task was canceled, and then, if its OnCanceledListener is still set,
 * hands a CanceledListenerRunnable to the given executor, which calls the listener later or inline
 * depending on that executor.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class CanceledListenerForwarder<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnCanceledListener listener;

    public CanceledListenerForwarder(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CanceledListenerRunnable(this));
        }
    }
}
