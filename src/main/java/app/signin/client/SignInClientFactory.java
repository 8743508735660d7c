/*
 * Builds the sign-in client for a connection and passes the caller's options through as
 * SignInOptions.
 */
package app.signin.client;

import android.content.Context;
import android.os.Looper;

import app.auth.play.services.signin.internal.SignInClientImpl;
import com.google.android.gms.common.api.Lpt2;

final class SignInClientFactory extends com.google.android.gms.common.api.Prn.Prn_2 {
    @Override
    public final com.google.android.gms.common.api.Prn.CoN instanceof__2(Context context, Looper looper, com.google.android.gms.common.internal.lPT5 clientSettings, Object obj, com.google.android.gms.common.api.CoN connectionCallbacks, Lpt2 connectionFailedListener) {
        // A non-null object of another type makes this cast throw ClassCastException. A null
        // object falls back to DEFAULT_OPTIONS, whose getters all report false or null.
        SignInOptions createOptions = (SignInOptions) obj;
        if (createOptions == null) {
            createOptions = SignInOptions.DEFAULT_OPTIONS;
        }

        return new SignInClientImpl(context, looper, true, clientSettings, createOptions, connectionCallbacks, connectionFailedListener);
    }
}
