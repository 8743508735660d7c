/*
 * Callable that fetches event bytes from the config store for the app id carried by its user
 * property parcel. A getDeviceInfo call runs first, and its result is discarded.
 */
package com.google.android.gms.measurement.config;

import java.util.concurrent.Callable;

final class EventBytesCallable implements Callable {
    private final EventManager manager;
    private final UserPropertyParcel userProperty;

    EventBytesCallable(EventManager manager, UserPropertyParcel userProperty) {
        this.manager = manager;
        this.userProperty = userProperty;
    }

    @Override
    public final Object call() {
        EventBytesCallable callable = this;
        EventManager manager = callable.manager;
        manager.appMeasurement.getDeviceInfo();
        return manager.appMeasurement.getConfigStore().getEventBytes(callable.userProperty.appId);
    }
}
