/*
 * Stand-in for Google Play Services internals: ServiceCallback, the measurement dynamite service
 * interface (IAppMeasurementDynamiteService) that AppMeasurementProxy implements. The default
 * methods are the forms in which the Task actions call it. Plain, compiles only.
 */
package app.ipc.protocol;

import android.os.Bundle;
import android.os.IInterface;

import app.ipc.protocol.internal.wrapper.ObjectHandle;

public interface ServiceCallback extends IInterface {
    void beginAdUnitExposure(ObjectHandle handle, long timestamp);

    void getCachedAppInstanceId(ResponseCallback callback);

    void endAdUnitExposure(ObjectHandle handle, long timestamp);

    void getAppInstanceId(ResponseCallback callback);

    void sendFormattedEvent(int type, String fieldName, ObjectHandle firstValue, ObjectHandle secondValue, ObjectHandle thirdValue);

    void setConditionalUserProperty(Bundle bundle, long timestamp);

    void getConditionalUserProperties(Bundle bundle, ResponseCallback callback, long timestamp);

    void setCurrentScreen(ObjectHandle handle, long timestamp);

    void logEventWithBundle(ObjectHandle handle, Bundle bundle, long timestamp);

    void logUserEvent(ObjectHandle handle, UserEvent userEvent, long timestamp);

    void getCurrentScreenName(ObjectHandle handle, ResponseCallback callback, long timestamp);

    void setUserPropertyForOrigin(ObjectHandle handle, String origin, String name, long timestamp);

    void getCurrentScreenClass(ResponseCallback callback);

    void setMinimumSessionDuration(String name, long timestamp);

    void getUserPropertyValue(String name, ResponseCallback callback);

    void logEventNoTimestamp(String origin, String name, Bundle bundle);

    void logEventFull(String origin, String name, Bundle bundle, boolean flag, boolean secondFlag, long timestamp);

    void setUserPropertyWithOrigin(String origin, String name, ObjectHandle handle, boolean flag, long timestamp);

    void getUserPropertiesByName(String origin, String name, ResponseCallback callback);

    void getUserProperties(String origin, String name, boolean flag, ResponseCallback callback);

    void setSessionTimeoutDuration(String name, long timestamp);

    void setScreenName(ObjectHandle handle, long timestamp);

    void getTestFlags(ResponseCallback callback);

    void setDefaultEventParameters(ObjectHandle handle, long timestamp);

    void getGmpAppId(ResponseCallback callback);

    default void setCurrentScreen(String screenName, long timestamp) {
    }

    default void logEvent(String origin, String name, Bundle params) {
    }

    default void logEventInternal(String origin, String name, Bundle params, boolean trusted, boolean immediate, long timestamp) {
    }

    default void registerListener(String name, Task.ResultCallback listener) {
    }

    default void unregisterListener(Task.ResultCallback listener) {
    }
}
