/*
 * Stand-in for androidx.loader.app.LoaderManager (AndroidX Loader), renamed in this app: the activity's
 * loaders by id. Loaders start at once, stop and restart with the activity, and are reset when it is
 * destroyed. A restarted loader's predecessor keeps its data until the new one delivers.
 */
package support.loader.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import support.loader.content.AsyncLoader;

/**
 * Ties loaders to one activity through ActivityLifecycleCallbacks and one Entry per id, which
 * keeps the last result and holds an older entry until the newer one delivers. Unlike the AndroidX
 * LoaderManager, loaders here do not survive a configuration change, since they are reset in
 * onActivityDestroyed. A loader made before the activity starts begins loading and can deliver at
 * once, because stopped stays false until the first onActivityStopped. No main-thread check is
 * made.
 */
public class LoaderManagerCompat {

    public interface LoaderCallbacks<D> {
        AsyncLoader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(AsyncLoader<D> loader, D data);

        void onLoaderReset(AsyncLoader<D> loader);
    }

    private final SparseArray<Entry<?>> loaders = new SparseArray<>();
    private boolean stopped;

    public LoaderManagerCompat(final Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity a) {
                if (a != activity || !stopped) return;
                stopped = false;
                for (int i = 0; i < loaders.size(); i++) loaders.valueAt(i).loader.startLoading();
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a != activity) return;
                stopped = true;
                for (int i = 0; i < loaders.size(); i++) loaders.valueAt(i).loader.stopLoading();
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) return;
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                for (int i = 0; i < loaders.size(); i++) loaders.valueAt(i).destroy();
                loaders.clear();
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <D> AsyncLoader<D> getLoader(int id) {
        Entry<?> entry = loaders.get(id);
        return entry == null ? null : (AsyncLoader<D>) entry.loader;
    }

    @SuppressWarnings("unchecked")
    public <D> AsyncLoader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Entry<D> entry = (Entry<D>) loaders.get(id);
        if (entry == null) {
            return create(id, args, callbacks, null);
        }
        entry.callbacks = callbacks;
        if (entry.hasData) {
            callbacks.onLoadFinished(entry.loader, entry.data);
        }
        return entry.loader;
    }

    @SuppressWarnings("unchecked")
    public <D> AsyncLoader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Entry<D> old = (Entry<D>) loaders.get(id);
        if (old != null) {
            old.loader.stopLoading();
            if (old.previous != null) {
                // two restarts before a delivery: the one in between never showed anything
                old.loader.reset();
                old = old.previous;
            }
        }
        return create(id, args, callbacks, old);
    }

    private <D> AsyncLoader<D> create(int id, Bundle args, LoaderCallbacks<D> callbacks, Entry<D> previous) {
        Entry<D> entry = new Entry<>(callbacks.onCreateLoader(id, args), callbacks, previous);
        loaders.put(id, entry);
        if (!stopped) {
            entry.loader.startLoading();
        }
        return entry.loader;
    }

    private static final class Entry<D> implements AsyncLoader.OnLoadCompleteListener<D> {
        final AsyncLoader<D> loader;
        LoaderCallbacks<D> callbacks;
        Entry<D> previous;
        boolean hasData;
        D data;

        Entry(AsyncLoader<D> loader, LoaderCallbacks<D> callbacks, Entry<D> previous) {
            this.loader = loader;
            this.callbacks = callbacks;
            this.previous = previous;
            loader.registerListener(this);
        }

        @Override
        public void onLoadComplete(AsyncLoader<D> from, D result) {
            hasData = true;
            data = result;
            callbacks.onLoadFinished(loader, result);
            if (previous != null) {
                previous.loader.reset();
                previous = null;
            }
        }

        void destroy() {
            if (previous != null) previous.destroy();
            if (hasData) callbacks.onLoaderReset(loader);
            loader.reset();
        }
    }
}
