/*
 * Client factory that refuses every request: each call throws NoSuchMethodError instead of
 * returning a client, so the caller's connection attempt fails with that error.
 */
package app.signin.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Lpt2;

final class UnsupportedClientFactory extends com.google.android.gms.common.api.Prn.Prn_2 {
    @Override
    public final com.google.android.gms.common.api.Prn.CoN instanceof__2(Context context, Looper looper, com.google.android.gms.common.internal.lPT5 clientSettings, Object options, com.google.android.gms.common.api.CoN connectionCallbacks, Lpt2 connectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
