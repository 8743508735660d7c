/*
 * Writes info-level log lines only while loggingEnabled is true, using "Prn" for a null tag and ""
 * for a null message.
 */
package com.lannoza.echosoundeffects.util;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "Prn";
    private static boolean loggingEnabled;

    public static void log(String tag, String msg) {
        if (loggingEnabled) {
            Log.i((tag == null) ? TAG : tag, (msg == null) ? "" : msg);
        }
    }
}
