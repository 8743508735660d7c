/*
 * Stand-in for Google Play Services internals: the Parcelable.Creator of SignInStatusResponse. Plain, compiles
 * only: creates nothing.
 */
package app.signin.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInStatusResponseCreator implements Parcelable.Creator<SignInStatusResponse> {
    @Override
    public SignInStatusResponse createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public SignInStatusResponse[] newArray(int size) {
        return new SignInStatusResponse[size];
    }
}
