/*
 * Backs continueWithTask: as a CompletionListener on the source task it schedules a
 * ContinuationForwardRunnable, which registers this same object as success, failure and cancel
 * listener on the task the continuation returns. Those three callbacks copy that inner task's
 * outcome onto the dependent task.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class TaskContinuationForwarder<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    private final Executor executor;
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    final TaskImpl<TContinuationResult> task;

    public TaskContinuationForwarder(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    }

    @Override
    public final void onCanceled() {
        this.task.cancel();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new ContinuationForwardRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        // Also reached when the continuation returns null, failing the dependent task with a
        // NullPointerException.
        this.task.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.task.setResult(tContinuationResult);
    }
}
