/*
 * Rebuilds a UserEvent from a safe-parcel encoded Parcel, and allocates typed UserEvent arrays.
 * createFromParcel reads the object header to learn where the object ends, then reads tagged
 * fields up to that position and assigns each one by its field id. It then builds the UserEvent
 * from the results. Ids 1 to 7 match the ids that UserEvent.writeToParcel writes.
 */
package app.ipc.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any field missing from the parcel keeps its default: 0 for the longs, false for the
        // flag, and null for the strings and the bundle.
        long eventId = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0;
        boolean enabled = false;
        String name = null;
        String origin = null;
        String value = null;
        Bundle params = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header holds a field id and a size. The id picks the target variable, so fields
            // may arrive in any order, and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    eventId = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    params = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their encoded size, so a parcel with extra
                    // fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position and fails the parse
        // otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserEvent(timestamp, eventId, enabled, name, origin, value, params);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UserEvent[i];
    }
}
