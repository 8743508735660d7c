/*
 * Backs continueWith: when the source task finishes it schedules a ContinuationTaskRunnable on the
 * given executor, and that runnable reads the continuation and task fields to compute and complete
 * the dependent TaskImpl.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    final TaskImpl<TContinuationResult> task;

    public ContinuationCompletionListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new ContinuationTaskRunnable(this, task));
    }
}
