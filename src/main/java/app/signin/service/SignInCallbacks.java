/*
 * Binder interface for five sign-in results. SignInCallbacksStub unpacks incoming transactions and
 * calls these methods, so implementations receive already-decoded parcelables.
 */
package app.signin.service;

import android.os.IInterface;

import app.auth.play.services.common.SignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface{
    void onAccountResult(SignInResult signInResult, SignInStatusResponse signInStatusResponse);
    void onResolveResult(ResolveResultResponse resolveResultResponse);
    void onSignInResult(Status status, GoogleSignInAccount googleSignInAccount);
    void onSignOutResult(Status status);
    void onDisconnectResult(Status status);
}
