/*
 * Stand-in for com.google.android.gms.common.api.Status (Google Play Services internals), called
 * members only: goto_ and for_ are the success and error statuses. Plain, compiles only.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.Prn;

public final class Status extends Prn {
    public static final Status goto_ = new Status();
    public static final Status for_ = new Status();
    public static final Parcelable.Creator<Status> CREATOR = null;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
