/*
 * Client-side Binder proxy that turns each measurement call into a transaction on a remote
 * service. Every method follows the same steps: it takes a parcel from obtainWriteParcel, writes
 * the arguments in a fixed order through Parcel or ParcelHelper, then passes the parcel and a
 * numeric code to transactOneWay, both inherited from RemoteProxy. No method returns data. Queries
 * instead send a ResponseCallback as a Binder interface so the remote side can answer through it.
 * The receiver decodes only by code and by position, so each code and each write order must stay
 * exactly as written.
 */
package app.ipc.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ipc.protocol.internal.wrapper.ObjectHandle;

public final class AppMeasurementProxy extends RemoteProxy implements ServiceCallback {
    /**
     * The constructor is package-private, so instances are created by code in this package. The
     * descriptor string passed to RemoteProxy names the remote interface that the transaction
     * codes below belong to.
     */
    AppMeasurementProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    @Override
    public final void beginAdUnitExposure(ObjectHandle handle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeLong(timestamp);
        // Code 29 carries a handle then a long. setCurrentScreen (30), setScreenName (28),
        // setDefaultEventParameters (25) and endAdUnitExposure (26) write this same layout, so
        // only the code tells the receiver which operation is meant; a wrong code would decode
        // cleanly as a different call.
        transactOneWay(29, parcel);
    }

    @Override
    public final void getCachedAppInstanceId(ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, callback);
        // This request sends only a callback. getAppInstanceId (22), getCurrentScreenClass (17),
        // getTestFlags (21) and getGmpAppId (19) share the layout and differ only in the code.
        transactOneWay(16, parcel);
    }

    @Override
    public final void endAdUnitExposure(ObjectHandle handle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeLong(timestamp);
        transactOneWay(26, parcel);
    }

    @Override
    public final void getAppInstanceId(ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, callback);
        transactOneWay(22, parcel);
    }

    @Override
    public final void sendFormattedEvent(int type, String fieldName, ObjectHandle firstValue, ObjectHandle secondValue, ObjectHandle thirdValue) {
        Parcel parcel = obtainWriteParcel();
        // The int and the string go before the three handles. The receiver reads values back by
        // position, so the parameter order here is the wire order.
        parcel.writeInt(type);
        parcel.writeString(fieldName);
        ParcelHelper.writeInterface(parcel, firstValue);
        ParcelHelper.writeInterface(parcel, secondValue);
        ParcelHelper.writeInterface(parcel, thirdValue);
        transactOneWay(33, parcel);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        // The bundle goes through ParcelHelper.writeParcelable before the long. Code 8 is the only
        // transaction here that sends just a bundle and a timestamp.
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transactOneWay(8, parcel);
    }

    @Override
    public final void getConditionalUserProperties(Bundle bundle, ResponseCallback callback, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        // The callback sits between the bundle and the trailing long rather than at the end, as it
        // also does in getCurrentScreenName (31).
        ParcelHelper.writeInterface(parcel, callback);
        parcel.writeLong(timestamp);
        transactOneWay(32, parcel);
    }

    @Override
    public final void setCurrentScreen(ObjectHandle handle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeLong(timestamp);
        transactOneWay(30, parcel);
    }

    @Override
    public final void logEventWithBundle(ObjectHandle handle, Bundle bundle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transactOneWay(27, parcel);
    }

    @Override
    public final void logUserEvent(ObjectHandle handle, UserEvent userEvent, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        // The UserEvent is written as a parcelable, so the layout produced by
        // UserEvent.writeToParcel (field ids 1 to 7) travels inside this transaction after the
        // handle.
        ParcelHelper.writeParcelable(parcel, userEvent);
        parcel.writeLong(timestamp);
        transactOneWay(1, parcel);
    }

    @Override
    public final void getCurrentScreenName(ObjectHandle handle, ResponseCallback callback, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        ParcelHelper.writeInterface(parcel, callback);
        parcel.writeLong(timestamp);
        transactOneWay(31, parcel);
    }

    @Override
    public final void setUserPropertyForOrigin(ObjectHandle handle, String origin, String name, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        // The handle goes first, then two strings and a long. setUserPropertyWithOrigin (code 4)
        // takes similar values but writes the strings first, so the two layouts are not
        // interchangeable.
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeString(origin);
        parcel.writeString(name);
        parcel.writeLong(timestamp);
        transactOneWay(15, parcel);
    }

    @Override
    public final void getCurrentScreenClass(ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, callback);
        transactOneWay(17, parcel);
    }

    @Override
    public final void setMinimumSessionDuration(String name, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        // This uses the same string-then-long layout as setSessionTimeoutDuration (code 24); only
        // code 23 separates the two.
        parcel.writeString(name);
        parcel.writeLong(timestamp);
        transactOneWay(23, parcel);
    }

    @Override
    public final void getUserPropertyValue(String name, ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        parcel.writeString(name);
        ParcelHelper.writeInterface(parcel, callback);
        transactOneWay(6, parcel);
    }

    @Override
    public final void logEventNoTimestamp(String origin, String name, Bundle bundle) {
        Parcel parcel = obtainWriteParcel();
        // This layout has no timestamp. logEventFull (code 2) writes the same three values, then
        // adds two booleans and a long.
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeParcelable(parcel, bundle);
        transactOneWay(9, parcel);
    }

    @Override
    public final void logEventFull(String origin, String name, Bundle bundle, boolean flag, boolean secondFlag, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeParcelable(parcel, bundle);
        // Both booleans go through ParcelHelper.writeBoolean between the bundle and the timestamp,
        // flag first and then secondFlag.
        ParcelHelper.writeBoolean(parcel, flag);
        ParcelHelper.writeBoolean(parcel, secondFlag);
        parcel.writeLong(timestamp);
        transactOneWay(2, parcel);
    }

    @Override
    public final void setUserPropertyWithOrigin(String origin, String name, ObjectHandle handle, boolean flag, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeInterface(parcel, handle);
        ParcelHelper.writeBoolean(parcel, flag);
        parcel.writeLong(timestamp);
        transactOneWay(4, parcel);
    }

    @Override
    public final void getUserPropertiesByName(String origin, String name, ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeInterface(parcel, callback);
        // getUserProperties (code 5) sends the same two strings but puts a boolean before the
        // callback.
        transactOneWay(10, parcel);
    }

    @Override
    public final void getUserProperties(String origin, String name, boolean flag, ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeBoolean(parcel, flag);
        ParcelHelper.writeInterface(parcel, callback);
        transactOneWay(5, parcel);
    }

    @Override
    public final void setSessionTimeoutDuration(String name, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        parcel.writeString(name);
        parcel.writeLong(timestamp);
        transactOneWay(24, parcel);
    }

    @Override
    public final void setScreenName(ObjectHandle handle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeLong(timestamp);
        transactOneWay(28, parcel);
    }

    @Override
    public final void getTestFlags(ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, callback);
        transactOneWay(21, parcel);
    }

    @Override
    public final void setDefaultEventParameters(ObjectHandle handle, long timestamp) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeLong(timestamp);
        transactOneWay(25, parcel);
    }

    @Override
    public final void getGmpAppId(ResponseCallback callback) {
        Parcel parcel = obtainWriteParcel();
        ParcelHelper.writeInterface(parcel, callback);
        transactOneWay(19, parcel);
    }
}
