/*
 * Internal callback that a task's CompletionQueue invokes after the task finishes.
 */
package app.lib.concurrent.tasks.impl;

interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);
}
