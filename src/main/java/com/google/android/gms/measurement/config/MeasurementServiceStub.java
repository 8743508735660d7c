/*
 * Server side of the IMeasurementService binder under that interface descriptor.
 * dispatchTransaction maps each transaction code to one abstract interface method, unpacking
 * arguments from the request parcel. Void calls break out of the switch to a shared
 * writeNoException. Calls with a result write the exception header and the result themselves, then
 * return early. Arguments must be read in the same order and types the client wrote them, because
 * a Parcel is read sequentially.
 */
package com.google.android.gms.measurement.config;

import android.os.Parcel;

import app.support.gms.base.ipc.protocol.ParcelHelper;
import app.support.gms.base.ipc.protocol.ProtocolBinder;

import java.util.List;

public abstract class MeasurementServiceStub extends ProtocolBinder implements IMeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        // Codes without a case, such as 3 and 8, reach default and return false, reporting the
        // transaction as not handled.
        switch (code) {
            case 1:
                // Reads the event parcel first and then the user property parcel; swapping the
                // reads would misread the stream.
                logEventWithListener(ParcelHelper.readParcelable(data, EventRecord.CREATOR), ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                break;
            case 2:
                setUserProperty(ParcelHelper.readParcelable(data, UserAttributeParcel.CREATOR), ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                break;
            case 4:
                resetData(ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                break;
            case 5:
                // An event parcel followed by two plain strings, read in that order.
                logSourcedEvent(ParcelHelper.readParcelable(data, EventRecord.CREATOR), data.readString(), data.readString());
                break;
            case 6:
                registerListener(ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                break;
            case 7:
                // The header must come before the list so the caller reads the exception status
                // before the data. Returning here skips the shared header at the end.
                List userProperties = getUserProperties(ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR), ParcelHelper.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 9:
                byte[] eventBytes = getEventBytes(ParcelHelper.readParcelable(data, EventRecord.CREATOR), data.readString());
                reply.writeNoException();
                // writeByteArray also records the array length, or -1 for a null array.
                reply.writeByteArray(eventBytes);
                return true;
            case 10:
                // A long and then three strings, matching the argument order of
                // setConditionalEventTime.
                setConditionalEventTime(data.readLong(), data.readString(), data.readString(), data.readString());
                break;
            case 11:
                String appInstanceId = getAppInstanceId(ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                setConditionalUserProperty(ParcelHelper.readParcelable(data, EventParcel.CREATOR), ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                break;
            case 13:
                clearConditionalUserProperty(ParcelHelper.readParcelable(data, EventParcel.CREATOR));
                break;
            case 14:
                // Unlike case 15, the read order here is two strings, a boolean, and then a user
                // property parcel.
                List userPropertiesWithListener = getUserPropertiesWithListener(data.readString(), data.readString(), ParcelHelper.readBoolean(data), ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesWithListener);
                return true;
            case 15:
                List userPropertiesByOrigin = getUserPropertiesByOrigin(data.readString(), data.readString(), data.readString(), ParcelHelper.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByOrigin);
                return true;
            case 16:
                List conditionalUserProperties = getConditionalUserProperties(data.readString(), data.readString(), ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            case 17:
                List conditionalUserPropertiesFor = getConditionalUserPropertiesFor(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalUserPropertiesFor);
                return true;
            case 18:
                unregisterListener(ParcelHelper.readParcelable(data, UserPropertyParcel.CREATOR));
                break;
            default:
                return false;
        }
        // Shared success header for every void call that broke out of the switch.
        reply.writeNoException();
        return true;
    }
}
