/*
 * Callable that queries the config store for a conditional property matching an app id, origin and
 * name, and returns the result as a raw Object. The lookup runs on the calling thread, after a
 * getDeviceInfo call whose result is discarded.
 */
package com.google.android.gms.measurement.config;

import java.util.concurrent.Callable;

final class ConditionalPropertyCallable implements Callable {
    private final EventManager manager;
    private final String appId;
    private final String origin;
    private final String name;

    ConditionalPropertyCallable(EventManager manager, String appId, String origin, String name) {
        this.manager = manager;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() {
        EventManager manager = this.manager;
        String appId = this.appId;
        String origin = this.origin;
        String name = this.name;
        manager.appMeasurement.getDeviceInfo();
        return manager.appMeasurement.getConfigStore().queryConditionalProperty(appId, origin, name);
    }
}
