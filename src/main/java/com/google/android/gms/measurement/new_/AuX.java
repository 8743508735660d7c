/*
 * A Parcelable holder for a named attribute with a long timestamp, an optional extra string
 * (final_) and a value kept in a Long, Double or String slot. The constructor taking an Object
 * fills at most one slot. The parcel-side constructor stores the fields it is given, and new__2()
 * returns the first slot that is set. writeToParcel writes fields 1 to 8, with the version in
 * field 1, and lPT8 serves as CREATOR.
 */
package com.google.android.gms.measurement.new_;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuX extends com.google.android.gms.common.internal.safeparcel.Prn
{
    public static final Parcelable.Creator<AuX> CREATOR = new lPT8();
    public final String break__2;
    private final int new__2;
    public final Long boolean_;
    public final Double for_;
    public final String goto_;
    public final String final_;
    public final long this_;

    AuX(int i, String str, long l, Long value, Float floatValue, String s1, String payload, Double doubleValue)
    {
        new__2 = i;
        break__2 = str;
        this_ = l;
        boolean_ = value;
        // Version 1 parcels carry the value as a float.
        if (i == 1)
        {
            for_ = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        }
        else
        {
            // Any version other than 1 ignores floatValue. For example, a version-2 parcel that
            // carries only a Float ends up with a null for_.
            for_ = doubleValue;
        }
        goto_ = s1;
        final_ = payload;
    }

    AuX(cOM2 attribute)
    {
        this(attribute.break__2, attribute.this_, attribute.boolean_, attribute.new__2);
    }

    /**
     * Always stamps version 2. The value's runtime type picks its slot: Long goes to boolean_,
     * String to goto_, Double to for_. Any other type throws; for example, an autoboxed 5 is an
     * Integer and is rejected.
     */
    AuX(String str, long l, Object value, String s1)
    {
        com.google.android.gms.common.internal.coM6.new__2(str);
        new__2 = 2;
        break__2 = str;
        this_ = l;
        final_ = s1;
        if (value == null)
        {
            boolean_ = null;
            for_ = null;
            goto_ = null;
            return;
        }
        if (value instanceof Long)
        {
            boolean_ = (Long)value;
            for_ = null;
            goto_ = null;
            return;
        }
        if (value instanceof String)
        {
            boolean_ = null;
            for_ = null;
            goto_ = (String)value;
            return;
        }
        if (value instanceof Double)
        {
            boolean_ = null;
            for_ = (Double)value;
            goto_ = null;
            return;
        } else
        {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * Checks Long, then Double, then String. If the parcel constructor filled both a Long and a
     * float, the Long wins.
     */
    public final Object new__2()
    {
        if (boolean_ != null)
        {
            return boolean_;
        }
        if (for_ != null)
        {
            return for_;
        }
        if (goto_ != null)
        {
            return goto_;
        } else
        {
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The incoming flags are not used. i is reused to hold the value from
        // instanceof__2(parcel), which is handed back to instanceof__3 as the last write.
        i = com.google.android.gms.common.internal.if_.lPT5.instanceof__2(parcel);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__5(parcel, 1, new__2);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__13(parcel, 2, break__2, false);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__6(parcel, 3, this_);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__12(parcel, 4, boolean_, false);
        // Field 5 is always written as null, and the numeric value goes out as a Double in field
        // 8. A version-2 object therefore round-trips its value through field 8 only.
        com.google.android.gms.common.internal.if_.lPT5.instanceof__11(parcel, 5, null, false);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__13(parcel, 6, goto_, false);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__13(parcel, 7, final_, false);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__10(parcel, 8, for_, false);
        com.google.android.gms.common.internal.if_.lPT5.instanceof__3(parcel, i);
    }

}
