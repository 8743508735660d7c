/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Play Services),
 * called members only. Plain, compiles only.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.Prn;

public class GoogleSignInAccount extends Prn {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = null;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
