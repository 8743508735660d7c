/*
 * A Runnable that calls catch_() on the pRn's new__2 and then passes the stored com3 to its
 * break__3, in that order.
 */
package com.google.android.gms.measurement.new_;

final class CON
    implements Runnable
{
    private final pRn break__2;
    private final com3 new__2;

    CON(pRn eventManager, com3 task)
    {
        break__2 = eventManager;
        new__2 = task;
    }

    @Override
    public final void run()
    {
        break__2.new__2.catch_();
        break__2.new__2.break__3(new__2);
    }
}
