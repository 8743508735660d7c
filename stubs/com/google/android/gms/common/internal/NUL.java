/*
 * Stand-in for Google Play Services internals: NUL, the parcelable status carrier of a sign-in
 * result. Plain, compiles only.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.Prn;

public class NUL extends Prn {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
