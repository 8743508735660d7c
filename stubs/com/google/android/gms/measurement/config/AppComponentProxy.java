/*
 * Stand-in for Google Play Services internals: AppComponentProxy (same as ComponentBase same as present
 * new_.CoM8). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public abstract class AppComponentProxy extends ComponentBase {
    public ServiceHost component;

    public AppComponentProxy(ServiceHost p0) {
        super(p0);
    }
}
