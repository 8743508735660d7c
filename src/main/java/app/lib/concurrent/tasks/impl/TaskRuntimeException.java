/*
 * Unchecked wrapper that getResult throws around a task's stored exception.
 */
package app.lib.concurrent.tasks.impl;

public class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable th) {
        super(th);
    }
}
