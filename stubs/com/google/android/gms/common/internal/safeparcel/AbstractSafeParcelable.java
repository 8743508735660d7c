/*
 * Stand-in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable (Google Play
 * Services internals): the base of SafeParcel classes. Plain, compiles only.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
