/*
 * Stand-in for Google Play Services internals: com6 (same as present measurement.config.EventParcel
 * (conditional user property parcel)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Parcel;
import android.os.Parcelable;

public class com6 extends com.google.android.gms.common.internal.safeparcel.Prn {
    public static Parcelable.Creator<com6> CREATOR;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
