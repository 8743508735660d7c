/*
 * Holds one user-property record, with its trigger, timeout and state details, for passing between
 * processes as a safe parcel. All fields are final and are set only by the two constructors, and
 * writeToParcel writes them under ids 2 to 19. The constructors differ in argument order: the
 * first takes the creation time fourth, and the second takes the value fourth.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new UserPropertyParcelCreator();
    public final String appId;
    public final String origin;
    public final String name;
    public final long creationTimestamp;

    /**
     * Most arguments fill the field of the same name, but mTriggered fills expired, mTriggeredTime
     * fills triggerTimeout, and mFlag1 and mFlag2 fill isEnabled and isSampled.
     */
    UserPropertyParcel(String mAppId, String mOrigin, String mName, long mCreationTime, String mValue, long mTriggerTime,
                       long mTimeToLive, String mTriggerEventName, boolean mActive, boolean mTriggered, String mTimedOutEventName,
                       long mTimedOutTime, long mTriggeredTime, int mEventCount, boolean mDebug, boolean mFlag1, boolean mFlag2,
                       String mPackageName) {
        // A null or empty app id makes Preconditions.checkNotEmpty throw before any field is set.
        Preconditions.checkNotEmpty(mAppId);
        this.appId = mAppId;

        // An empty origin is stored as null, so "" becomes null, and the writer's trailing false
        // then leaves it out of the parcel.
        this.origin = TextUtils.isEmpty(mOrigin) ? null : mOrigin;

        this.name = mName;
        this.creationTimestamp = mCreationTime;
        this.value = mValue;
        this.triggerTimestamp = mTriggerTime;
        this.timeToLive = mTimeToLive;
        this.triggerEventName = mTriggerEventName;
        this.active = mActive;
        this.expired = mTriggered;
        this.timedOutEventName = mTimedOutEventName;
        this.timedOutTimestamp = mTimedOutTime;
        this.triggerTimeout = mTriggeredTime;
        this.eventCount = mEventCount;
        this.debugMode = mDebug;
        this.isEnabled = mFlag1;
        this.isSampled = mFlag2;
        this.packageName = mPackageName;
    }

    /**
     * Stores every argument unchecked, so an empty app id or an empty origin is kept as given.
     * creationTimestamp is taken from mTimedOutTime, while timedOutTimestamp comes from
     * mTimedOutTimestamp and triggerTimeout comes from mTriggeredTimestamp.
     */
    UserPropertyParcel(String mAppId, String mOrigin, String mName, String mValue, long mTriggerTime,
                       long mTimeToLive, String mTriggerEventName, boolean mActive, boolean mExpired, long mTimedOutTime,
                       String mTimedOutEventName, long mTimedOutTimestamp,
                       long mTriggeredTimestamp, int mEventCount, boolean mDebugMode,
                       boolean mFlag1, boolean mFlag2, String mPackageName) {
        this.appId = mAppId;
        this.origin = mOrigin;
        this.name = mName;
        this.creationTimestamp = mTimedOutTime;
        this.value = mValue;
        this.triggerTimestamp = mTriggerTime;
        this.timeToLive = mTimeToLive;
        this.triggerEventName = mTriggerEventName;
        this.active = mActive;
        this.expired = mExpired;
        this.timedOutEventName = mTimedOutEventName;
        this.timedOutTimestamp = mTimedOutTimestamp;
        this.triggerTimeout = mTriggeredTimestamp;
        this.eventCount = mEventCount;
        this.debugMode = mDebugMode;
        this.isEnabled = mFlag1;
        this.isSampled = mFlag2;
        this.packageName = mPackageName;
    }

    @Override
    public final void writeToParcel(Parcel param1, int param2) {
        int localInt2 = SafeParcelWriter.beginObjectHeader( param1);
        SafeParcelWriter.writeString( param1, 2, this.appId, false);
        SafeParcelWriter.writeString( param1, 3, this.origin, false);
        SafeParcelWriter.writeString( param1, 4, this.name, false);
        SafeParcelWriter.writeString( param1, 5, this.value, false);
        SafeParcelWriter.writeLong( param1, 6, this.triggerTimestamp);
        SafeParcelWriter.writeLong( param1, 7, this.timeToLive);
        SafeParcelWriter.writeString( param1, 8, this.triggerEventName, false);
        SafeParcelWriter.writeBoolean( param1, 9, this.active);
        SafeParcelWriter.writeBoolean( param1, 10, this.expired);
        SafeParcelWriter.writeLong( param1, 11, this.creationTimestamp);
        SafeParcelWriter.writeString( param1, 12, this.timedOutEventName, false);
        SafeParcelWriter.writeLong( param1, 13, this.timedOutTimestamp);
        SafeParcelWriter.writeLong( param1, 14, this.triggerTimeout);
        SafeParcelWriter.writeInt( param1, 15, this.eventCount);
        SafeParcelWriter.writeBoolean( param1, 16, this.debugMode);
        SafeParcelWriter.writeBoolean( param1, 17, this.isEnabled);
        SafeParcelWriter.writeBoolean( param1, 18, this.isSampled);
        SafeParcelWriter.writeString( param1, 19, this.packageName, false);
        // Back-fills the object's length at the position that beginObjectHeader returned, so a
        // reader can find where the object ends.
        SafeParcelWriter.finishObjectHeader( param1, localInt2);
    }

    /**
     * These fields, like the ones declared above writeToParcel, are final and are assigned once in
     * each constructor, so a changed value needs a new instance.
     */
    public final String packageName;
    public final String timedOutEventName;
    public final long timedOutTimestamp;
    public final long triggerTimeout;
    public final int eventCount;
    public final boolean debugMode;
    public final boolean isEnabled;
    public final boolean isSampled;

    public final String value;
    public final long triggerTimestamp;
    public final long timeToLive;
    public final String triggerEventName;
    public final boolean active;
    public final boolean expired;

}
