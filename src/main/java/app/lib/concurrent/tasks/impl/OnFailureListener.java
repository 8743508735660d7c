/*
 * Callback receiving the exception of a task that failed without cancellation.
 */
package app.lib.concurrent.tasks.impl;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
