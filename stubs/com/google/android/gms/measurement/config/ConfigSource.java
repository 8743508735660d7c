/*
 * Stand-in for Google Play Services internals: ConfigSource (String getString(appId, key)). Plain, compiles
 * only.
 */
package com.google.android.gms.measurement.config;

public interface ConfigSource {
    String getString(String p0, String p1);
}
