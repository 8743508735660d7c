/*
 * A Runnable that calls catch_() on the pRn's new__2 and then passes the stored com6 to its
 * instanceof__18, in that order.
 */
package com.google.android.gms.measurement.new_;

final class COM4
    implements Runnable
{
    private final pRn break__2;
    private final com6 new__2;

    COM4(pRn eventManager, com6 tracker)
    {
        break__2 = eventManager;
        new__2 = tracker;
    }

    @Override
    public final void run()
    {
        break__2.new__2.catch_();
        break__2.new__2.instanceof__18(new__2);
    }
}
