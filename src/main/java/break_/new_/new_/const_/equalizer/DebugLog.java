/*
 * Logs at info level only while the static flag is true, putting "Prn" in place of a null tag and
 * an empty string in place of a null message.
 */
package break_.new_.new_.const_.equalizer;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "Prn";
    private static boolean enabled = false;

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(tag == null ? TAG : tag, message == null ? "" : message);
        }
    }

}
