/*
 * Parcelable creator that rebuilds a UserAttributeParcel from SafeParcel data.
 * validateObjectHeader gives the end position of the object, and the loop reads one field header
 * at a time until that point. Each field id picks a reader and a local, and unknown ids are
 * skipped, so parcels written with extra fields still parse. Absent fields keep their defaults: 0
 * for the version code and timestamp, null for the rest. ensureAtEnd then checks that reading
 * stopped exactly at the end.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserAttributeParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String name = null;
      Long longValue = null;
      Float floatValue = null;
      String stringValue = null;
      String origin = null;
      Double doubleValue = null;
      int versionCode = 0;
      long timestamp = 0L;

      // Example: a parcel holding only fields 2 and 6 gives a name and string value, versionCode
      // 0, timestamp 0, and null long, float, origin and double.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            versionCode = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            name = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            timestamp = SafeParcelReader.readLong(parcel, header);
            break;
         case 4:
            longValue = SafeParcelReader.readLongObject(parcel, header);
            break;
         case 5:
            floatValue = SafeParcelReader.readFloatObject(parcel, header);
            break;
         case 6:
            stringValue = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            origin = SafeParcelReader.createString(parcel, header);
            break;
         case 8:
            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
            break;
         default:
            // Skipping by the header's size keeps the position aligned for the next field.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow field ids 1 through 8 in order.
      return new UserAttributeParcel(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
   }

   @Override
   public final Object[] newArray(int size) {
      // Gives Parcel typed arrays of the requested size with every element null.
      return new UserAttributeParcel[size];
   }
}
