/*
 * Stand-in for Google Play Services internals: lPT5 is the obfuscated name of SafeParcelWriter; each
 * member hands on to the SafeParcelWriter stand-in.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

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

    public static void instanceof__9(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void instanceof__6(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void instanceof__13(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }
}
