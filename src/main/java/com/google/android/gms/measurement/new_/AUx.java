/*
 * A Runnable that passes the stored COM2 to COm4.instanceof__4 and then calls COm4.goto_(), in
 * that order, on whichever thread runs it.
 */
package com.google.android.gms.measurement.new_;

final class AUx
    implements Runnable
{
    private final COm4 break__2;
    private final COM2 new__2;

    AUx(COm4 appMeasurementImpl, COM2 analyticsConfig)
    {
        break__2 = appMeasurementImpl;
        new__2 = analyticsConfig;
    }

    @Override
    public final void run()
    {
        break__2.instanceof__4(new__2);
        break__2.goto_();
    }
}
