/*
 * Carries a conditional event between processes as a safe parcel. Eleven public, mutable fields
 * hold the app id, origin, user attribute value, creation time, active flag, trigger event name,
 * three EventRecords and two further long values, and writeToParcel writes them under fixed field
 * ids. Instances come either from the field-by-field constructor or as a copy of another parcel,
 * and decoding goes through CREATOR.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public String appId;
    public String origin;
    public UserAttributeParcel value;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public EventRecord timedOutEvent;
    public long timeToLive;
    public EventRecord triggeredEvent;
    public long triggerTimeout;
    public EventRecord expiredEvent;

    /**
     * Makes a shallow copy: the UserAttributeParcel and EventRecord references are shared with the
     * source, so a change made to them through either parcel shows in both. A null source fails
     * Preconditions.checkNotNull before any field is read.
     */
    EventParcel(EventParcel conditionalEventParcel) {
        Preconditions.checkNotNull(conditionalEventParcel);
        this.appId = conditionalEventParcel.appId;
        this.origin = conditionalEventParcel.origin;
        this.value = conditionalEventParcel.value;
        this.creationTimestamp = conditionalEventParcel.creationTimestamp;
        this.active = conditionalEventParcel.active;
        this.triggerEventName = conditionalEventParcel.triggerEventName;
        this.timedOutEvent = conditionalEventParcel.timedOutEvent;
        this.timeToLive = conditionalEventParcel.timeToLive;
        this.triggeredEvent = conditionalEventParcel.triggeredEvent;
        this.triggerTimeout = conditionalEventParcel.triggerTimeout;
        this.expiredEvent = conditionalEventParcel.expiredEvent;
    }

    EventParcel(String appId, String origin, UserAttributeParcel userAttribute, long creationTimestamp,
                boolean active, String triggerEventName, EventRecord timedOutEvent, long timeToLive,
                EventRecord triggeredEvent, long triggerTimeout, EventRecord expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.value = userAttribute;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = timeToLive;
        this.triggeredEvent = triggeredEvent;
        this.triggerTimeout = triggerTimeout;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel param1, int param2) {
        int localInt2 = SafeParcelWriter.beginObjectHeader(param1);
        SafeParcelWriter.writeString(param1, 2, this.appId, false);
        SafeParcelWriter.writeString(param1, 3, this.origin, false);
        SafeParcelWriter.writeParcelable(param1, 4, this.value, param2, false);
        SafeParcelWriter.writeLong(param1, 5, this.creationTimestamp);
        SafeParcelWriter.writeBoolean(param1, 6, this.active);
        SafeParcelWriter.writeString(param1, 7, this.triggerEventName, false);
        SafeParcelWriter.writeParcelable(param1, 8, this.timedOutEvent, param2, false);
        SafeParcelWriter.writeLong(param1, 9, this.timeToLive);
        SafeParcelWriter.writeParcelable(param1, 10, this.triggeredEvent, param2, false);
        SafeParcelWriter.writeLong(param1, 11, this.triggerTimeout);
        SafeParcelWriter.writeParcelable(param1, 12, this.expiredEvent, param2, false);
        // Fills in the object's total length at the header position that beginObjectHeader
        // returned.
        SafeParcelWriter.finishObjectHeader(param1, localInt2);
    }
}
