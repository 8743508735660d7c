/*
 * Stand-in for Google Play Services internals: LpT3 (EventParams parcelable (Bundle); its creator present
 * new_.Lpt2). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class LpT3 extends com.google.android.gms.common.internal.safeparcel.Prn {
    public static Parcelable.Creator<LpT3> CREATOR = new Lpt2();

    public LpT3(Bundle p0) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
