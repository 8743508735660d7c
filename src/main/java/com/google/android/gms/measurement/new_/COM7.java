/*
 * Parcelable.Creator for nUl. It reads the object header to find where the object ends, then reads
 * field headers in a loop. Fields 2 and 4 are read as strings, field 3 as an LpT3 through its
 * CREATOR, and field 5 as a long. Once the end position is reached, it builds the nUl.
 */
package com.google.android.gms.measurement.new_;

import android.os.Parcel;
import android.os.Parcelable;

public final class COM7
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.common.internal.safeparcel.COn.new__2(parcel);
        String s = null;
        long l = 0L;
        String s1 = null;
        LpT3 eventParams = null;
        do
        {
            if (parcel.dataPosition() < i)
            {
                int j = com.google.android.gms.common.internal.safeparcel.COn.instanceof__3(parcel);
                switch (com.google.android.gms.common.internal.safeparcel.COn.instanceof__2(j))
                {
                default:
                    // Unknown field numbers are skipped rather than rejected, so a parcel with
                    // extra fields still reads.
                    com.google.android.gms.common.internal.safeparcel.COn.import_(parcel, j);
                    break;

                case 2: // '\002'
                    s = com.google.android.gms.common.internal.safeparcel.COn.this_(parcel, j);
                    break;

                case 3: // '\003'
                    eventParams = com.google.android.gms.common.internal.safeparcel.COn.instanceof__5(parcel, j, LpT3.CREATOR);
                    break;

                case 4: // '\004'
                    s1 = com.google.android.gms.common.internal.safeparcel.COn.this_(parcel, j);
                    break;

                case 5: // '\005'
                    l = com.google.android.gms.common.internal.safeparcel.COn.interface_(parcel, j);
                    break;
                }
            } else
            {
                // Any field absent from the parcel keeps its default of null or 0L when passed to
                // nUl.
                com.google.android.gms.common.internal.safeparcel.COn.final_(parcel, i);
                return new nUl(s, eventParams, s1, l);
            }
        } while (true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // The array elements start out null.
        return new nUl[i];
    }
}
