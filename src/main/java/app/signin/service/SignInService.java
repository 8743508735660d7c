/*
 * Remote sign-in entry point that takes a request and the callbacks that receive results.
 */
package app.signin.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInService extends IInterface {
    void signIn(AccountResponse signInRequest, SignInCallbacks iSignInCallbacks) throws RemoteException;
}
