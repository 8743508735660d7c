/*
 * Stand-in for Google Play Services internals: safeparcel.COn is the obfuscated name of
 * SafeParcelReader; each member hands on to the SafeParcelReader stand-in.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class COn {
    public static int new__2(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int instanceof__3(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    public static int instanceof__2(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static void import_(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void final_(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int super_(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static <T extends Parcelable> T instanceof__5(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static String this_(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static long interface_(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Bundle instanceof__4(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }
}
