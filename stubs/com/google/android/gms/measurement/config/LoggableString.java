/*
 * Stand-in for Google Play Services internals: LoggableString (value holder returned by
 * MeasurementLogger.wrapLazy same as new_.com1.instanceof__3(String)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class LoggableString {
    public String value;

    public LoggableString(String p0) {
    }
}
