/*
 * Stand-in for Google Play Services' base client class (BaseGmsClient, obfuscated as common.internal.COn)
 * with its connection callbacks (COn.Prn) and connection-failed listener (COn.COn_2): a plain stand-in that
 * only lets the first commit's AdMob internals compile (they are never run).
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class COn<T extends IInterface> {

    protected COn(Context context, Looper looper, int serviceId, Prn callbacks, COn_2 listener, String gCoreServiceName) {
    }

    public interface Prn {
    }

    public interface COn_2 {
        void instanceof__5(break_.break_.instanceof_.instanceof_.new_.COn result);
    }
}
