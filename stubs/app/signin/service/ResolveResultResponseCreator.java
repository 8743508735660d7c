/*
 * Stand-in for Google Play Services internals: the Parcelable.Creator of ResolveResultResponse. Plain, compiles
 * only: creates nothing.
 */
package app.signin.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveResultResponseCreator implements Parcelable.Creator<ResolveResultResponse> {
    @Override
    public ResolveResultResponse createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ResolveResultResponse[] newArray(int size) {
        return new ResolveResultResponse[size];
    }
}
