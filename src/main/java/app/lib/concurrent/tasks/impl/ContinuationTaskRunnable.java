/*
 * Runs a continueWith continuation on its executor and completes the dependent task with the
 * returned value, or with the exception the continuation threw.
 */
package app.lib.concurrent.tasks.impl;

final class ContinuationTaskRunnable implements Runnable {
    private final ContinuationCompletionListener owner;
    private final Task task;

    ContinuationTaskRunnable(ContinuationCompletionListener continuationCompletionListener, Task task) {
        this.owner = continuationCompletionListener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled source cancels the dependent task without calling the continuation at all.
        if (this.task.isCanceled()) {
            this.owner.task.cancel();
            return;
        }
        Object result;
        try {
            result = this.owner.continuation.then(this.task);
        } catch (TaskRuntimeException e) {
            if (e.getCause() instanceof Exception) {
                this.owner.task.setException((Exception) e.getCause());
                return;
            }
            this.owner.task.setException(e);
            return;
        } catch (Exception e2) {
            this.owner.task.setException(e2);
            return;
        }
        this.owner.task.setResult(result);
    }
}
