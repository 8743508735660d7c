/*
 * Callback receiving the result of a task that completed successfully.
 */
package app.lib.concurrent.tasks.impl;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tResult);
}
