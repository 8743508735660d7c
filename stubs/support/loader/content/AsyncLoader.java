/*
 * Stand-in for androidx.loader.content.Loader (AndroidX Loader), renamed in this app: a loader that
 * LoaderManagerCompat starts, stops and resets, and that hands its results to the registered listener.
 */
package support.loader.content;

import android.content.Context;

/**
 * Keeps started and reset flags, which startLoading, stopLoading and reset set around their hooks.
 * Here registerListener takes no id and replaces any earlier listener, where the AndroidX Loader
 * throws IllegalStateException.
 */
public class AsyncLoader<D> {

    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(AsyncLoader<D> loader, D data);
    }

    private final Context context;
    private OnLoadCompleteListener<D> listener;
    private boolean started;
    private boolean reset = true;

    public AsyncLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void registerListener(OnLoadCompleteListener<D> listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isReset() {
        return reset;
    }

    public void deliverResult(D data) {
        if (listener != null) {
            listener.onLoadComplete(this, data);
        }
    }

    public final void startLoading() {
        started = true;
        reset = false;
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public final void stopLoading() {
        started = false;
        onStopLoading();
    }

    protected void onStopLoading() {
    }

    public final void reset() {
        onReset();
        reset = true;
        started = false;
        listener = null;
    }

    protected void onReset() {
    }
}
