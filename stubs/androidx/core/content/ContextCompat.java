/*
 * Stand-in for androidx.core.content.ContextCompat (AndroidX Core), with only the members the app calls,
 * working through the framework. instanceof__2 is the obfuscated name of getColor.
 */
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int instanceof__2(Context context, int id) {
        return getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
