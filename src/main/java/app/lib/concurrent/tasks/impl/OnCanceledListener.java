/*
 * Callback invoked through an executor when a task is canceled.
 */
package app.lib.concurrent.tasks.impl;

public interface OnCanceledListener {
    void onCanceled();
}
