/*
 * Runnable that loads user properties from the bound measurement service into a shared
 * AtomicReference and signals a waiting thread. All the work happens while holding the reference's
 * monitor, so a waiter sees the result only after this run has set it and notified.
 */
package com.google.android.gms.measurement.config;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class UserPropertiesLoader implements Runnable {
    private final ServiceClient client;
    private final AtomicReference result;
    private final String appId;
    private final String name;
    private final String origin;
    private final boolean includeInternal;
    private final UserPropertyParcel userProperty;

    UserPropertiesLoader(ServiceClient client, AtomicReference result, String appId, String name, String origin, boolean includeInternal, UserPropertyParcel userProperty) {
        this.client = client;
        this.result = result;
        this.appId = appId;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.userProperty = userProperty;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for result.notify in the finally block; calling notify
        // without it throws IllegalMonitorStateException.
        synchronized (result) {
            try {
                IMeasurementService iMeasurementService = client.service;
                // The return still runs the finally block, so the waiter is woken with an empty
                // list.
                if (iMeasurementService == null) {
                    client.getLoggerComponent().getErrorLogger().log("Failed to get user properties", MeasurementLogger.wrapLazy(appId), name, origin);
                    result.set(Collections.emptyList());
                    return;
                }
                // A non-empty app id selects the by-origin query; a null or empty one selects the
                // variant keyed by the user property parcel.
                List<UserAttributeParcel> list = !TextUtils.isEmpty(appId) ? iMeasurementService.getUserPropertiesByOrigin(appId, name, origin, includeInternal) : iMeasurementService.getUserPropertiesWithListener(name, origin, includeInternal, userProperty);
                result.set(list);
                // Only the success path disconnects; the failure paths leave the connection as it
                // is.
                client.disconnect();
            } catch (RemoteException e) {
                client.getLoggerComponent().getErrorLogger().log("Failed to get user properties", MeasurementLogger.wrapLazy(appId), name, e);
                result.set(Collections.emptyList());
            } finally {
                // Wakes the thread waiting for the result on every path.
                result.notify();
            }
        }
    }
}
