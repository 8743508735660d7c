/*
 * Stand-in for Google Play Services internals: MeasurementEngine (same as measurement.new_.cOm4 (event
 * logger: dispatchEvent(name,origin,value,ts) ≈ cOm4.instanceof__13(origin,name,value,ts));
 * appMeasurement.getConfigSource() ≈ COm4.abstract_() (nul)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class MeasurementEngine {
    public AppMeasurementImpl appMeasurement;

    public void dispatchEvent(String p0, String p1, Object p2, long p3) {
    }
}
