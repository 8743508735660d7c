/*
 * Holds configuration built from an application Context and an optional lpt1 settings object. When
 * settings are given, it copies three of their strings and one boolean, plus the
 * dataCollectionDefaultEnabled value if the settings carry a Bundle.
 */
package com.google.android.gms.measurement.new_;

import android.content.Context;
import android.os.Bundle;

public final class COM2
{
    boolean boolean_;
    final Context instanceof__2;
    lpt1 final_;
    String new__2;
    String break__2;
    String this_;
    Boolean goto_;

    public COM2(Context context, lpt1 analyticsSettings)
    {
        // true is the default when no settings are passed; otherwise it is overwritten with the
        // settings' break__2.
        boolean_ = true;
        com.google.android.gms.common.internal.coM6.instanceof__3(context);
        context = context.getApplicationContext();
        com.google.android.gms.common.internal.coM6.instanceof__3(context);
        // The application context is stored in place of the Context passed in.
        instanceof__2 = context;
        if (analyticsSettings != null)
        {
            final_ = analyticsSettings;
            new__2 = analyticsSettings.goto_;
            break__2 = analyticsSettings.boolean_;
            this_ = analyticsSettings.this_;
            boolean_ = analyticsSettings.break__2;
            Bundle bundle = analyticsSettings.final_;
            if (bundle != null)
            {
                // If the bundle lacks the key, this yields true. If there is no bundle at all,
                // goto_ stays null, which is distinct from false.
                goto_ = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
