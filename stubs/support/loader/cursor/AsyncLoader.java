/*
 * Stand-in for androidx.loader.content.AsyncTaskLoader (AndroidX Loader), renamed in this app: runs
 * loadInBackground() on a worker thread and delivers on the main thread. A newer load makes the result of
 * an older one stale; stale results go to onCanceled.
 */
package support.loader.cursor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncLoader<D> extends support.loader.content.AsyncLoader<D> {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int generation;

    public AsyncLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    public void onCanceled(D data) {
    }

    @Override
    protected void onForceLoad() {
        final int load = ++generation;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final D data = loadInBackground();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (load == generation && !isReset()) {
                            deliverResult(data);
                        } else {
                            onCanceled(data);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onReset() {
        generation++;
    }
}
