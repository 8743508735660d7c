/*
 * Stand-in for Google Play Services internals: ComponentBase (same as measurement.config.AppComponentProxy
 * same as present measurement.new_.CoM8 (component base holding the owner; getContext();
 * getLoggerComponent() = CoM8.this_(); getPreferences() = CoM8.strictfp_(); ensureInitialized())). Plain,
 * compiles only.
 */
package com.google.android.gms.measurement.config;

import android.content.Context;

public abstract class ComponentBase {
    public AppMeasurementImpl appMeasurement;

    public ComponentBase(AppMeasurementImpl p0) {
    }

    public MeasurementPreferences getPreferences() {
        return null;
    }

    public void ensureInitialized() {
    }

    public MeasurementLogger getLoggerComponent() {
        return null;
    }

    public Context getContext() {
        return null;
    }
}
