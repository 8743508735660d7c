/*
 * Stand-in for Google Play Services internals: ServiceHost (same as AppMeasurementImpl same as present
 * new_.COm4 (addComponent/onComponentReady = COm4.instanceof__7(lPt7)/default_())). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ServiceHost extends AppMeasurementImpl {
    public void addComponent(InitializableBase p0) {
    }

    public void onComponentReady() {
    }
}
