/*
 * Parcelable creator that rebuilds an LpT3 holding one Bundle. The Bundle is read as field 2 from
 * a parcel of tagged fields, and reading stops at the end position returned by COn.new__2.
 */
package com.google.android.gms.measurement.new_;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.COn;

public final class Lpt2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = COn.new__2(parcel);
        // The bundle stays null if field 2 never appears, and LpT3 then receives that null.
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = COn.instanceof__3(parcel);
            switch (COn.instanceof__2(header)) {
                case 2:
                    bundle = COn.instanceof__4(parcel, header);
                    break;
                // Every other field number goes to COn.import_ with its header, and the loop
                // continues to the next field.
                default:
                    COn.import_(parcel, header);
                    break;
            }
        }
        COn.final_(parcel, end);
        return new LpT3(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LpT3[i];
    }
}
