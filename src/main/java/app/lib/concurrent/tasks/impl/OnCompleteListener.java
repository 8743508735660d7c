/*
 * Callback receiving the task once it finishes in any way.
 */
package app.lib.concurrent.tasks.impl;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
