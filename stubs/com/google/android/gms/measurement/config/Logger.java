/*
 * Stand-in for Google Play Services internals: Logger (same as LevelLogger (AppConfig assigns
 * getErrorLogger() to a Logger) same as the level type returned by new_.com1.double_()/while_()/…). Plain,
 * compiles only.
 */
package com.google.android.gms.measurement.config;

public class Logger {
    public void log(String p0) {
    }

    public void log(String p0, Object p1, Object p2, Object p3) {
    }

    public void log(String p0, Object p1) {
    }
}
