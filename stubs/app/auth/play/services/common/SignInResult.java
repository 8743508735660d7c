/*
 * Stand-in for Google Play Services internals: SignInResult, the parcelable sign-in result
 * (result code and resolution Intent). Plain, compiles only.
 */
package app.auth.play.services.common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.Prn;

public class SignInResult extends Prn {
    public static final Parcelable.Creator<SignInResult> CREATOR = null;

    public SignInResult(int resultCode, Intent resolution) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
