/*
 * Stand-in for Google Play Services internals: InstallReferrerReporter (install-referrer reporter (client
 * of present ipc.InstallReferrerStub/BundleService)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class InstallReferrerReporter {
    public AppMeasurementImpl appMeasurement;

    public void report(String p0) {
    }
}
