/*
 * A Callable that fetches app info for the request's new__2 key and returns that info's
 * instanceof__2() value. The service's for_().const__2 check picks the source: the service itself,
 * given the whole request, or its strictfp_() store, given only the key. If neither source returns
 * info, it logs a message and returns null.
 */
package com.google.android.gms.measurement.new_;

import java.util.concurrent.Callable;

final class AUX
    implements Callable
{
    private final CoM7 new__2;
    private final com3 instanceof__2;

    AUX(CoM7 service, com3 request)
    {
        new__2 = service;
        instanceof__2 = request;
    }

    @Override
    public final Object call()
    {
        COm1 appInfo;
        if (new__2.for_().const__2(instanceof__2.new__2))
        {
            appInfo = new__2.boolean_(instanceof__2);
        }
        else
        {
            appInfo = new__2.strictfp_().new__4(instanceof__2.new__2);
        }
        if (appInfo == null)
        {
            new__2.this_().double_().instanceof__2("App info was null when attempting to get app instance id");
            return null;
        }
        else
        {
            return appInfo.instanceof__2();
        }
    }
}
