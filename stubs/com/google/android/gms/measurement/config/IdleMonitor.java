/*
 * Stand-in for Google Play Services internals: IdleMonitor (owner of present IdleTask;
 * appMeasurement.getActivityTracker()/getUploadController()). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class IdleMonitor {
    public AppMeasurementImpl appMeasurement;
}
