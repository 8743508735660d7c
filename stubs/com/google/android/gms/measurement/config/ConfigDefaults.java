/*
 * Stand-in for Google Play Services internals: ConfigDefaults (static ConfigSource EMPTY). Plain, compiles
 * only.
 */
package com.google.android.gms.measurement.config;

public class ConfigDefaults {
    public static ConfigSource EMPTY;
}
