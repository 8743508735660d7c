/*
 * Stand-in for Google Play Services internals: UserPropertyParcelCreator (Creator for present
 * UserPropertyParcel (ids 2..19 as in its writeToParcel)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPropertyParcelCreator implements Parcelable.Creator<UserPropertyParcel> {
    public UserPropertyParcelCreator() {
    }

    @Override
    public UserPropertyParcel createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public UserPropertyParcel[] newArray(int size) {
        return new UserPropertyParcel[size];
    }
}
