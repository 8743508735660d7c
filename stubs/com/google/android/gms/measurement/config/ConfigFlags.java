/*
 * Stand-in for Google Play Services internals: ConfigFlags (same as measurement.new_.Lpt9: static
 * flag constants + init(owner) (= Lpt9.instanceof__4(lPT6)). Flag types: DATA_COLLECTION_DEFAULT,
 * DEBUG_ENABLED, 15 x *_ENABLED → Flag<Boolean>; VERSION, MAX_DURATION → Flag<Long>; APP_ID_OVERRIDE →
 * Flag<String>; MAX_ITEMS → Flag<Integer>). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ConfigFlags {
    public static ConfigFlags.Flag<Boolean> DATA_COLLECTION_DEFAULT;

    public static ConfigFlags.Flag<Long> VERSION;

    public static ConfigFlags.Flag<Boolean> DEBUG_ENABLED;

    public static ConfigFlags.Flag<String> APP_ID_OVERRIDE;

    public static ConfigFlags.Flag<Long> MAX_DURATION;

    public static ConfigFlags.Flag<Boolean> SCREEN_VIEW_ENABLED;

    public static ConfigFlags.Flag<Boolean> GAIA_ENABLED;

    public static ConfigFlags.Flag<Boolean> LOGGING_ENABLED;

    public static ConfigFlags.Flag<Boolean> CONSENT_ENABLED;

    public static ConfigFlags.Flag<Boolean> SAMPLING_ENABLED;

    public static ConfigFlags.Flag<Boolean> THROTTLE_ENABLED;

    public static ConfigFlags.Flag<Boolean> BUNDLE_ENABLED;

    public static ConfigFlags.Flag<Boolean> USER_ID_ENABLED;

    public static ConfigFlags.Flag<Boolean> SESSION_ENABLED;

    public static ConfigFlags.Flag<Boolean> PERIODIC_ENABLED;

    public static ConfigFlags.Flag<Integer> MAX_ITEMS;

    public static ConfigFlags.Flag<Boolean> REVENUE_ENABLED;

    public static ConfigFlags.Flag<Boolean> DEDUP_ENABLED;

    public static ConfigFlags.Flag<Boolean> CACHE_ENABLED;

    public static ConfigFlags.Flag<Boolean> ANALYTICS_ENABLED;

    public static ConfigFlags.Flag<Boolean> APP_DATA_ENABLED;

    public static void init(AppMeasurementImpl p0) {
    }

    public static class Flag<T> {
        public T getDefault() {
            return null;
        }

        public String getKey() {
            return null;
        }

        public T adjust(T p0) {
            return null;
        }
    }
}
