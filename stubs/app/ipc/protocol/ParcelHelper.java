/*
 * Stand-in for Google Play Services internals: ParcelHelper, the Parcel helper statics of Play
 * Services binder code (readParcelable, ...). The same helper under its other package names extends
 * this one. Plain, compiles only: reads nothing.
 */
package app.ipc.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }
}
