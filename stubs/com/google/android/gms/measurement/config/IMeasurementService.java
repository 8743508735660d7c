/*
 * Stand-in for Google Play Services internals: IMeasurementService (same as present measurement.new_.Lpt1
 * (same 16 calls; the transaction codes in present new_.LpT5 (proxy) equal the switch cases of present
 * MeasurementServiceStub): getUserPropertiesByOrigin=instanceof__4 (15),
 * getUserPropertiesWithListener=instanceof__5 (14), logEventWithListener=instanceof__11 (1),
 * setUserProperty=instanceof__7 (2), resetData=new__2 (4), logSourcedEvent=instanceof__12 (5),
 * getUserProperties=instanceof__2 (7), getEventBytes=instanceof__13 (9),
 * setConditionalEventTime=instanceof__6 (10), getAppInstanceId=this_ (11),
 * setConditionalUserProperty=instanceof__10 (12), clearConditionalUserProperty=instanceof__9 (13),
 * getConditionalUserProperties=instanceof__3 (16), getConditionalUserPropertiesFor=new__3 (17),
 * registerListener/unregisterListener = break__2/instanceof__8 (6/18)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    List<UserAttributeParcel> getUserPropertiesByOrigin(String p0, String p1, String p2, boolean p3) throws RemoteException;

    List<UserAttributeParcel> getUserPropertiesWithListener(String p0, String p1, boolean p2, UserPropertyParcel p3) throws RemoteException;

    void logEventWithListener(EventRecord p0, UserPropertyParcel p1);

    void setUserProperty(UserAttributeParcel p0, UserPropertyParcel p1);

    void resetData(UserPropertyParcel p0);

    void logSourcedEvent(EventRecord p0, String p1, String p2);

    void registerListener(UserPropertyParcel p0);

    List<UserAttributeParcel> getUserProperties(UserPropertyParcel p0, boolean p1);

    byte[] getEventBytes(EventRecord p0, String p1);

    void setConditionalEventTime(long p0, String p1, String p2, String p3);

    String getAppInstanceId(UserPropertyParcel p0);

    void setConditionalUserProperty(EventParcel p0, UserPropertyParcel p1);

    void clearConditionalUserProperty(EventParcel p0);

    List<EventParcel> getConditionalUserProperties(String p0, String p1, UserPropertyParcel p2);

    List<EventParcel> getConditionalUserPropertiesFor(String p0, String p1, String p2);

    void unregisterListener(UserPropertyParcel p0);
}
