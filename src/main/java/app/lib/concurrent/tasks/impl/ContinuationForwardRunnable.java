/*
 * Runs a continueWithTask continuation on the forwarder's executor, whatever the source task's
 * state, and then wires the forwarder to the Task the continuation returns so its outcome
 * completes the dependent task.
 */
package app.lib.concurrent.tasks.impl;

final class ContinuationForwardRunnable implements Runnable {
    private final TaskContinuationForwarder forwarder;
    private final Task task;

    ContinuationForwardRunnable(TaskContinuationForwarder taskContinuationForwarder, Task task) {
        this.forwarder = taskContinuationForwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            continuationTask = (Task) this.forwarder.continuation.then(this.task);
        } catch (TaskRuntimeException e) {
            if (e.getCause() instanceof Exception) {
                this.forwarder.task.setException((Exception) e.getCause());
                return;
            }
            this.forwarder.task.setException(e);
            return;
        } catch (Exception e2) {
            this.forwarder.task.setException(e2);
            return;
        }
        if (continuationTask == null) {
            this.forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // UiExecutors.executor is a DirectExecutor, so these callbacks run on whichever thread
        // completes the returned task.
        continuationTask.addOnSuccessListener(UiExecutors.executor, this.forwarder);
        continuationTask.addOnFailureListener(UiExecutors.executor, this.forwarder);
        continuationTask.addOnCanceledListener(UiExecutors.executor, this.forwarder);
    }
}
