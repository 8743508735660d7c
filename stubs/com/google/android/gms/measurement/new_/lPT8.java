/*
 * Stand-in for Google Play Services internals: lPT8 (present as
 * measurement.config.UserAttributeParcelCreator (creator of AuX same as UserAttributeParcel)). Plain,
 * compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Parcel;
import android.os.Parcelable;

public class lPT8 implements Parcelable.Creator<AuX> {
    public lPT8() {
    }

    @Override
    public AuX createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public AuX[] newArray(int size) {
        return new AuX[size];
    }
}
