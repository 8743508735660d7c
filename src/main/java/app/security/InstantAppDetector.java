/*
 * Tells whether the app runs as an instant app and caches the answer for the application context
 * it was computed for. A call with a different application context recomputes the answer and
 * replaces the cache.
 */
package app.security;

import android.content.Context;

import com.google.android.gms.common.util.LpT5;

public class InstantAppDetector {
    private static Context appContext;

    private static Boolean cachedInstantApp;

    /**
     * Synchronized on the class, so the two cache fields are always read and updated together.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            return cachedInstantApp;
        }
        cachedInstantApp = null;
        if (LpT5.strictfp_()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // When LpT5.strictfp_() is false, finding this runtime class on the class loader
                // counts as instant mode, and not finding it gives false.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        appContext = applicationContext;
        return cachedInstantApp;
    }
}
