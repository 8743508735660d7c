/*
 * Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (Google Play
 * Services internals), called members only. Plain, compiles only: writes nothing.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel parcel) {
        return 0;
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }

    public static void writeInt(Parcel parcel, int id, int value) {
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }
}
