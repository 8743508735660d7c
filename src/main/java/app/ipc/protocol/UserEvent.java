/*
 * Immutable safe-parcel value that carries an event's timestamp, id, flag, three strings and a
 * parameter bundle between processes. writeToParcel frames the seven fields with ids 1 to 7 inside
 * an object header. CREATOR, an EventCreator, reads them back by the same ids and passes them to
 * the package-private constructor.
 */
package app.ipc.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserEvent> CREATOR = new EventCreator();
    public final long eventId;
    public final boolean enabled;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final String value;

    /**
     * Parameters follow field ids 1 to 7 in order, which matches the call in EventCreator.
     */
    UserEvent(long timestamp, long eventId, boolean enabled, String name, String origin, String value, Bundle params) {
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.params = params;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.timestamp);
        SafeParcelWriter.writeLong(parcel, 2, this.eventId);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // The false argument means a null string or bundle is left out instead of written, so the
        // reader keeps its null default for that field.
        SafeParcelWriter.writeString(parcel, 4, this.name, false);
        SafeParcelWriter.writeString(parcel, 5, this.origin, false);
        SafeParcelWriter.writeString(parcel, 6, this.value, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.params, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
