/*
 * Stand-in for Google Play Services internals: AppMeasurement. Plain, compiles only.
 */
package com.google.android.gms.measurement;

public class AppMeasurement {
    public AppMeasurement(com.google.android.gms.measurement.new_.COm4 p0) {
    }
}
