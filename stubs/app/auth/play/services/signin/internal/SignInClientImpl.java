/*
 * Stand-in for Google Play Services internals: SignInClientImpl, the sign-in client. Plain, compiles
 * only: connects to nothing.
 */
package app.auth.play.services.signin.internal;

import android.content.Context;
import android.os.Looper;

import app.signin.client.SignInConnector;
import app.signin.client.SignInOptions;
import app.signin.service.SignInCallbacks;
import com.google.android.gms.common.api.CoN;
import com.google.android.gms.common.api.Lpt2;
import com.google.android.gms.common.internal.lPT5;

public class SignInClientImpl implements SignInConnector {
    public SignInClientImpl(Context context, Looper looper, boolean requireConsent, lPT5 clientSettings, SignInOptions options, CoN connectionCallbacks, Lpt2 connectionFailedListener) {
    }

    @Override
    public void connect() {
    }

    /**
     * The callbacks are dropped, so no sign-in result ever reaches them, unlike Play Services.
     */
    @Override
    public void setCallbacks(SignInCallbacks callbacks) {
    }
}
