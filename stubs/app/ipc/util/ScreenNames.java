/*
 * Stand-in for Google Play Services internals: ScreenNames gives the screen name logged for an
 * Activity. Plain, compiles only.
 */
package app.ipc.util;

import android.app.Activity;

public class ScreenNames {
    public static String getScreenName(Activity activity) {
        return null;
    }
}
