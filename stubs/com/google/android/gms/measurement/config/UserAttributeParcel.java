/*
 * Stand-in for Google Play Services internals: UserAttributeParcel (same as present measurement.new_.AuX —
 * identical 8-arg ctor (int,String,long,Long,Float,String,String,Double) and identical field ids 1..8 as
 * read by present UserAttributeParcelCreator). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAttributeParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeParcelCreator();

    public UserAttributeParcel(int p0, String p1, long p2, Long p3, Float p4, String p5, String p6, Double p7) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
