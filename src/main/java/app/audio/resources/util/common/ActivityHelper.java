package app.audio.resources.util.common;

import android.app.Activity;

/**
 * Activity helpers.
 */
public class ActivityHelper {

    /**
     * Finishes the activity with a fade, also when it is already finishing.
     */
    public static void finishWithTransition(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
