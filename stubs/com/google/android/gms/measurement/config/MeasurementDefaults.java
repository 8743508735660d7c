/*
 * Stand-in for Google Play Services internals: MeasurementDefaults (static getLogTag() (the measurement log
 * tag, "FA" by the adb hint in COm4:280)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class MeasurementDefaults {
    public static String getLogTag() {
        return null;
    }
}
