/*
 * Hands out one shared PackageHelper, built lazily on the first call and reused after that.
 */
package app.security;

import android.content.Context;

public class PackageHelperHolder {

    private PackageHelper helper = null;

    private static PackageHelperHolder instance = new PackageHelperHolder();

    public static PackageHelper getHelper(Context context){
        return instance.createHelper(context);
    }

    private final synchronized PackageHelper createHelper(Context context){
        // The method is synchronized, so concurrent first calls build only one helper. The first
        // caller's application context, or the context itself when that is null, is kept, and
        // contexts passed later are ignored.
        if(helper == null){
            Context applicationContext = (context.getApplicationContext() != null)
                    ? context.getApplicationContext() : context;

            helper = new PackageHelper(applicationContext);
        }

        return helper;
    }
}
