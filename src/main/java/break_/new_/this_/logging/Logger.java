/*
 * Sends info and error text to the Android log, with defaults for a null tag or message, but only
 * when isDebug returns true.
 */
package break_.new_.this_.logging;

import android.util.Log;

public class Logger {
    private static final String TAG = "Prn";

    public static void info(String tag, String message) {
        if (isDebug()) {
            Log.i(tag == null ? TAG : tag, message == null ? "" : message);
        }
    }

    public static void error(String tag, String message) {
        if (isDebug()) {
            Log.e(tag == null ? TAG : tag, message == null ? "" : message);
        }
    }

    public static boolean isDebug() {
        // Constant false, so neither info nor error writes anything.
        return false;
    }
}
