package app.media.util;

import android.view.View;

/**
 * The app's debounced click listener under the hook name onSingleClick.
 */
public abstract class DebouncedClickListener extends com.lannoza.echosoundeffects.DebouncedClickListener {

    public abstract void onSingleClick(View v);

    @Override
    public void onDebouncedClick(View view) {
        onSingleClick(view);
    }
}
