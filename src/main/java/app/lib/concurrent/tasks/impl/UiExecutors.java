package app.lib.concurrent.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class UiExecutors {
    /**
     * Used to subscribe to continuation tasks; as a direct executor it runs those callbacks on
     * whichever thread completes the task.
     */
    static final Executor executor;

    private static final class HandlerExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public HandlerExecutor() {
        }

        @Override
        public final void execute(Runnable runnable) {
            this.handler.post(runnable);
        }
    }

    static {
        // the main-thread executor is created, but callbacks run directly on the calling thread
        new HandlerExecutor();
        executor = new DirectExecutor();
    }
}
