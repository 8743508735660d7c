/*
 * Client that connects and delivers its results to the SignInCallbacks it is given.
 */
package app.signin.client;

import app.signin.service.SignInCallbacks;

public interface SignInConnector extends com.google.android.gms.common.api.Prn.CoN {
    void connect();

    void setCallbacks(SignInCallbacks callbacks);
}
