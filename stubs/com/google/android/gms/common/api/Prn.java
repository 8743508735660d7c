/*
 * Stand-in for Google Play Services internals: common.api.Prn, the Api holder, with the nested types
 * the code names: Prn_2 = client builder, CoN = client, coM1.LpT3 = optional api options.
 * Plain, compiles only.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.lPT5;

public final class Prn {
    public interface CoN {
    }

    public interface coM1 {
        interface LpT3 extends coM1 {
        }
    }

    public abstract static class Prn_2 {
        public abstract CoN instanceof__2(Context context, Looper looper, lPT5 clientSettings, Object options, com.google.android.gms.common.api.CoN connectionCallbacks, Lpt2 connectionFailedListener);
    }
}
