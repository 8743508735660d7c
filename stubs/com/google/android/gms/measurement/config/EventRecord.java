/*
 * Stand-in for Google Play Services internals: EventRecord (same as present measurement.new_.nUl
 * (EventParcel; its creator present new_.COM7). Needs only CREATOR). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcelable;

public abstract class EventRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static Parcelable.Creator<EventRecord> CREATOR;
}
