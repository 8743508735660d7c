/*
 * Stand-in for Google Play Services internals: SettingsHolder (owner of present CollectionToggle
 * (settings.setCollectionEnabled(boolean))). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class SettingsHolder {
    public SettingsHolder.Settings settings;

    public static class Settings {
        public void setCollectionEnabled(boolean p0) {
        }
    }
}
