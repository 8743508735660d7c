/*
 * Stand-in for Google Play Services internals: LevelLogger (same as Logger;
 * log(String[,Object[,Object[,Object]]]) same as new_ level.instanceof__2/3/4). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class LevelLogger extends Logger {
    public LevelLogger(MeasurementLogger p0, int p1, boolean p2, boolean p3) {
    }
}
