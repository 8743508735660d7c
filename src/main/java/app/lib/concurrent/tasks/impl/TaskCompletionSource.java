/*
 * Producer side of a task: callers hand out getTask and complete it later. setResult and
 * setException throw if the task is already complete, while the try variants return false instead.
 */
package app.lib.concurrent.tasks.impl;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl();

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exception) {
        this.task.setException(exception);
    }

    public void setResult(TResult tResult) {
        this.task.setResult(tResult);
    }

    public boolean trySetException(Exception exception) {
        return this.task.trySetException(exception);
    }

    public boolean trySetResult(TResult tResult) {
        return this.task.trySetResult(tResult);
    }
}
