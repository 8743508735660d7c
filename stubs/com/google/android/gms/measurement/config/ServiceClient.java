/*
 * Stand-in for Google Play Services internals: ServiceClient (same as measurement.new_.nul (service-connection client;
 * service field = nul.this_ (Lpt1)). present
 * UserAttributeTask/UserPropertiesLoader/ServiceConnectTask are its runnables, like present
 * new_.Lpt8/LpT8/COm7). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.content.ComponentName;
import android.content.Context;

public class ServiceClient {
    public IMeasurementService service;

    public MeasurementLogger getLoggerComponent() {
        return null;
    }

    public void sendUserProperty(IMeasurementService p0, UserAttributeParcel p1, UserPropertyParcel p2) {
    }

    public void disconnect() {
    }

    public Context getContext() {
        return null;
    }

    public void connect() {
    }

    public void startService(ComponentName p0) {
    }
}
