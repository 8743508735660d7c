/*
 * Abstract base for COn clients of an IInterface type that passes the context, looper, int and
 * both callback objects to super, with null as the last argument.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class zzac<T extends IInterface> extends com.google.android.gms.common.internal.COn<T> {
    protected zzac(Context context, Looper looper, int i, com.google.android.gms.common.internal.COn.Prn callbacks,
            com.google.android.gms.common.internal.COn.COn_2 listener, String str) {
        super(context, looper, i, callbacks, listener, null);
    }
}
