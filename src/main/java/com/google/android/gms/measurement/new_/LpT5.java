/*
 * Binder client proxy that turns each Lpt1 call into a transaction on the given IBinder, tagged
 * with the interface descriptor passed to the base class. Every method obtains a data parcel,
 * writes its arguments in a fixed order and sends the parcel under its own integer code. For each
 * code, the receiving side must read the same fields in the same order. Void methods go through
 * transactOneWay and read nothing back, while the others use transactForReply, read their result
 * from the reply parcel and recycle it before returning.
 */
package com.google.android.gms.measurement.new_;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class LpT5 extends app.ipc.protocol.RemoteProxy implements Lpt1 {
    LpT5(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Writes first, second, then target and sends code 16. createTypedArrayList builds a fresh
     * list of com6 objects through com6.CREATOR, so the list stays usable after the reply is
     * recycled.
     */
    @Override
    public final List<com6> instanceof__3(String first, String second, com3 target) {
        Parcel data = obtainWriteParcel();
        data.writeString(first);
        data.writeString(second);
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        Parcel reply = transactForReply(16, data);
        List<com6> result = reply.createTypedArrayList(com6.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * Sends property then target under code 2 and reads no reply, so nothing the remote side
     * produces reaches the caller.
     */
    @Override
    public final void instanceof__7(AuX property, com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, property);
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        transactOneWay(2, data);
    }

    /**
     * Worked order for code 15: (first, second, third, flag) becomes three strings followed by the
     * boolean. Writing flag earlier would misalign every field the receiver reads after it.
     */
    @Override
    public final List<AuX> instanceof__4(String first, String second, String third, boolean flag) {
        Parcel data = obtainWriteParcel();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        app.ipc.protocol.ParcelWriter.writeBoolean(data, flag);
        Parcel reply = transactForReply(15, data);
        List<AuX> result = reply.createTypedArrayList(AuX.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * Returns the same list type as the code 15 call, but this request carries only two strings,
     * and its boolean comes before target.
     */
    @Override
    public final List<AuX> instanceof__5(String first, String second, boolean flag, com3 target) {
        Parcel data = obtainWriteParcel();
        data.writeString(first);
        data.writeString(second);
        app.ipc.protocol.ParcelWriter.writeBoolean(data, flag);
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        Parcel reply = transactForReply(14, data);
        List<AuX> result = reply.createTypedArrayList(AuX.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * The timestamp is written first, ahead of the three strings, under code 10.
     */
    @Override
    public final void instanceof__6(long timestamp, String first, String second, String third) {
        Parcel data = obtainWriteParcel();
        data.writeLong(timestamp);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        transactOneWay(10, data);
    }

    @Override
    public final void instanceof__9(com6 entry) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, entry);
        transactOneWay(13, data);
    }

    @Override
    public final void instanceof__10(com6 entry, com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, entry);
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        transactOneWay(12, data);
    }

    /**
     * Both this and the next method start with event, then differ: this one sends target under
     * code 1, the next sends two strings under code 5.
     */
    @Override
    public final void instanceof__11(nUl event, com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, event);
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        transactOneWay(1, data);
    }

    @Override
    public final void instanceof__12(nUl event, String first, String second) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, event);
        data.writeString(first);
        data.writeString(second);
        transactOneWay(5, data);
    }

    @Override
    public final List<com6> new__3(String first, String second, String third) {
        Parcel data = obtainWriteParcel();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = transactForReply(17, data);
        List<com6> result = reply.createTypedArrayList(com6.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void new__2(com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        transactOneWay(4, data);
    }

    /**
     * Reads one string from the code 11 reply. readString returns null when the remote side wrote
     * a null string, and that null is passed to the caller.
     */
    @Override
    public final String this_(com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        Parcel reply = transactForReply(11, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List<AuX> instanceof__2(com3 target, boolean flag) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        app.ipc.protocol.ParcelWriter.writeBoolean(data, flag);
        Parcel reply = transactForReply(7, data);
        List<AuX> result = reply.createTypedArrayList(AuX.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * Reads the code 9 reply with createByteArray, which yields null if a null array was written.
     */
    @Override
    public final byte[] instanceof__13(nUl event, String name) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, event);
        data.writeString(name);
        Parcel reply = transactForReply(9, data);
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void break__2(com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        transactOneWay(6, data);
    }

    /**
     * Carries only target, like the code 4 and code 6 calls, and reads no reply.
     */
    @Override
    public final void instanceof__8(com3 target) {
        Parcel data = obtainWriteParcel();
        app.ipc.protocol.ParcelWriter.writeParcelable(data, target);
        transactOneWay(18, data);
    }
}
