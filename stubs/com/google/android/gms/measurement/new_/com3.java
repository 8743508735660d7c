/*
 * Stand-in for Google Play Services internals: com3 (same as present measurement.config.UserPropertyParcel
 * (app-metadata parcel; com3.new__2 = appId; UPP is passed exactly where Lpt1 takes com3)). Plain, compiles
 * only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Parcel;

public class com3 extends com.google.android.gms.common.internal.safeparcel.Prn {
    public String new__2;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
