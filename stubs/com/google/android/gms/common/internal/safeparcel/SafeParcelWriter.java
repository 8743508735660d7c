/*
 * Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (Google Play
 * Services internals), called members only. Plain, compiles only: writes nothing.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here writes to the parcel and beginObjectHeader returns 0, whereas the Play Services
 * writer writes each field's header and value and returns the header's position.
 */
public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel parcel) {
        return 0;
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }

    public static void writeInt(Parcel parcel, int id, int value) {
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
    }

    public static void writeLong(Parcel parcel, int id, long value) {
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
    }

    public static void writeLongObject(Parcel parcel, int id, Long value, boolean writeNull) {
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value, boolean writeNull) {
    }
}
