/*
 * Holds the callbacks registered on one task and runs each once, in the order added, when drain is
 * called; polling removes a callback before it runs, so a later drain only reaches callbacks added
 * since the last one.
 */
package app.lib.concurrent.tasks.impl;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionQueue<TResult> {
    // true while the queue is being drained
    private boolean drained;
    private Queue<CompletionListener<TResult>> listeners;
    private final Object lock = new Object();

    CompletionQueue() {
    }

    public final void addListener(CompletionListener<TResult> completionListener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(completionListener);
        }
    }

    public final void drain(Task<TResult> task) {
        synchronized (this.lock) {
            // A drain already in progress, on another thread or further up this thread's stack,
            // keeps polling until the queue is empty and so picks up newly added callbacks; this
            // call can therefore return at once.
            if (this.listeners == null || this.drained) {
                return;
            }
            this.drained = true;
        }
        while (true) {
            CompletionListener<TResult> completionListener;
            synchronized (this.lock) {
                completionListener = this.listeners.poll();
                if (completionListener == null) {
                    this.drained = false;
                    return;
                }
            }
            // Run outside the lock, so other threads can add listeners while a callback is
            // executing.
            completionListener.onComplete(task);
        }
    }
}
