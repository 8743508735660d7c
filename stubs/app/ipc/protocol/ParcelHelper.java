/*
 * Stand-in for Google Play Services internals: ParcelHelper, the Parcel helper statics of Play
 * Services binder code. The same helper under its other names extends this one; the boolean calls
 * hand on to the present ParcelUtils. Plain otherwise: reads and writes nothing.
 */
package app.ipc.protocol;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import break_.break_.instanceof_.instanceof_.this_.advertising.ParcelUtils;

public class ParcelHelper {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        ParcelUtils.writeBoolean(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static boolean readBoolean(Parcel parcel) {
        return ParcelUtils.readBoolean(parcel);
    }
}
