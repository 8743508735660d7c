/*
 * A Runnable whose run method returns at once, doing nothing.
 */
package app.lib.concurrent.tasks.impl;

final class EmptyRunnable implements Runnable {
    EmptyRunnable() {
    }

    public final void run() {
    }
}
