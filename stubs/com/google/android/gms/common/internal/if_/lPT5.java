/*
 * Stand-in for Google Play Services internals: if_.lPT5 is SafeParcelWriter under another obfuscated name;
 * each member hands on to the SafeParcelWriter stand-in.
 */
package com.google.android.gms.common.internal.if_;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class lPT5 {
    public static int instanceof__2(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void instanceof__3(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void instanceof__5(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void instanceof__6(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void instanceof__10(Parcel parcel, int id, Double value, boolean writeNull) {
        SafeParcelWriter.writeDoubleObject(parcel, id, value, writeNull);
    }

    public static void instanceof__11(Parcel parcel, int id, Float value, boolean writeNull) {
        SafeParcelWriter.writeFloatObject(parcel, id, value, writeNull);
    }

    public static void instanceof__12(Parcel parcel, int id, Long value, boolean writeNull) {
        SafeParcelWriter.writeLongObject(parcel, id, value, writeNull);
    }

    public static void instanceof__13(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }
}
