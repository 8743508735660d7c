/*
 * Stand-in for Google Play Services internals: Com2, the parcelable account carrier of a sign-in
 * request. Plain, compiles only.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.Prn;

public class Com2 extends Prn {
    public static final Parcelable.Creator<Com2> CREATOR = null;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
