/*
 * Maps a finished task to the value that completes a dependent task.
 */
package app.lib.concurrent.tasks.impl;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task);
}
