/*
 * Stand-in for Google Play Services internals: EventParcelCreator (Creator for present EventParcel (ids
 * 2..12)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;
import android.os.Parcelable;

public class EventParcelCreator implements Parcelable.Creator<EventParcel> {
    public EventParcelCreator() {
    }

    @Override
    public EventParcel createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public EventParcel[] newArray(int size) {
        return new EventParcel[size];
    }
}
