/*
 * Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelReader (Google Play
 * Services internals), called members only. Plain, compiles only: reads nothing.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every reader here returns 0, false or null and leaves the parcel untouched, while the Play
 * Services reader consumes headers and values and throws on a bad object header.
 */
public final class SafeParcelReader {
    public static int validateObjectHeader(Parcel parcel) {
        return 0;
    }

    public static int readHeader(Parcel parcel) {
        return 0;
    }

    public static int getFieldId(int header) {
        return 0;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
    }

    public static int readInt(Parcel parcel, int header) {
        return 0;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return null;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return false;
    }

    public static long readLong(Parcel parcel, int header) {
        return 0;
    }

    public static String createString(Parcel parcel, int header) {
        return null;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return null;
    }

    public static Long readLongObject(Parcel parcel, int header) {
        return null;
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        return null;
    }

    public static Double readDoubleObject(Parcel parcel, int header) {
        return null;
    }
}
