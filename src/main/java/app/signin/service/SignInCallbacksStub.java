/*
 * Receiving side of the sign-in callbacks. The descriptor passed to TransactionStub identifies the
 * interface, and handleTransaction maps each code to one callback after reading that callback's
 * arguments from the parcel.
 */
package app.signin.service;

import android.os.Parcel;

import app.auth.play.services.common.SignInResult;
import app.auth.play.services.ipc.transaction.ParcelHelper;
import break_.break_.instanceof_.instanceof_.this_.transaction.TransactionStub;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends TransactionStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 3:
                onAccountResult(ParcelHelper.readParcelable(data, SignInResult.CREATOR), ParcelHelper.readParcelable(data, SignInStatusResponse.CREATOR));
                break;
            case 4:
                onDisconnectResult(ParcelHelper.readParcelable(data, Status.CREATOR));
                break;
            case 6:
                onSignOutResult(ParcelHelper.readParcelable(data, Status.CREATOR));
                break;
            case 7:
                onSignInResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR));
                break;
            case 8:
                onResolveResult(ParcelHelper.readParcelable(data, ResolveResultResponse.CREATOR));
                break;
            default:
                return false;
        }
        // Written only after a callback returns normally, so the sender sees success only for
        // handled codes.
        reply.writeNoException();
        return true;
    }
}
