/*
 * Executor that runs each Runnable immediately on the calling thread, before execute returns.
 */
package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    DirectExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
