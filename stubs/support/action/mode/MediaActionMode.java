/*
 * Stand-in for the AndroidX action mode (androidx.appcompat.view.ActionMode with its Callback), renamed in
 * this app; the app names it under three packages, joined here. It runs the framework's action mode over
 * the screen's toolbar.
 */
package support.action.mode;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class MediaActionMode {

    public interface ActionModeCallback {
        boolean onCreateActionMode(MediaActionMode mode, Menu menu);

        boolean onPrepareActionMode(MediaActionMode mode, Menu menu);

        boolean onActionItemClicked(MediaActionMode mode, MenuItem item);

        void onDestroyActionMode(MediaActionMode mode);
    }

    private ActionMode mode;

    /**
     * Starts the action mode on the activity's window; null when the callback refuses it.
     */
    public static MediaActionMode start(Activity activity, final ActionModeCallback callback) {
        final MediaActionMode actionMode = new MediaActionMode();
        actionMode.mode = activity.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return callback.onCreateActionMode(actionMode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.onPrepareActionMode(actionMode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.onActionItemClicked(actionMode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.onDestroyActionMode(actionMode);
            }
        });
        return actionMode.mode == null ? null : actionMode;
    }

    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    public void finish() {
        mode.finish();
    }
}
