/*
 * Parcelable result of a resolve step. It writes the version as field 1, then a SignInResult and a
 * status as fields 2 and 3. SignInCallbacksStub reads it for transaction code 8.
 */
package app.signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.play.services.common.SignInResult;
import com.google.android.gms.common.internal.NUL;
import com.google.android.gms.common.internal.safeparcel.Prn;
import com.google.android.gms.common.internal.safeparcel.lPT5;

public final class ResolveResultResponse extends Prn {
    public static final Parcelable.Creator<ResolveResultResponse> CREATOR = new ResolveResultResponseCreator();
    private final int version;
    private final NUL status;
    private final SignInResult signInResult;

    /**
     * Traced through the private constructor, this yields version 1, a SignInResult built from 8
     * and null, and a null status.
     */
    public ResolveResultResponse(int i) {
        this(new SignInResult(8, null), null);
    }

    /**
     * The only constructor that sets status from its argument.
     */
    ResolveResultResponse(int version, SignInResult signInResult, NUL status) {
        super();
        this.version = version;
        this.signInResult = signInResult;
        this.status = status;
    }

    private ResolveResultResponse(SignInResult signInResult, NUL status) {
        this(1, signInResult, null);
    }

    public final NUL getStatus() {
        return this.status;
    }

    public final SignInResult getSignInResult() {
        return this.signInResult;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = lPT5.instanceof__2(parcel);
        lPT5.instanceof__5(parcel, 1, this.version);
        lPT5.instanceof__9(parcel, 2, this.signInResult, flags, false);
        lPT5.instanceof__9(parcel, 3, this.status, flags, false);
        lPT5.instanceof__3(parcel, header);
    }
}
