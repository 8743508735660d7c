/*
 * Answers configuration questions for measurement. Per-app flags come from a ConfigSource that
 * setSource can replace, and fall back to each ConfigFlags.Flag default; manifest metadata
 * booleans and process identity come from the Android PackageManager and ApplicationInfo. Most
 * per-app feature checks are one-line wrappers over getBooleanFlag, and numeric flags go through
 * getLongFlag or getIntFlag, which follow the same override-then-default path. After the first
 * call, the lite metadata lookup and the main-process check are cached in fields. The static
 * getters report only flag defaults and never consult a source.
 */
package com.google.android.gms.measurement.config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.security.PackageHelperHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ProcessUtils;

import java.lang.reflect.InvocationTargetException;

public final class AppConfig extends ComponentBase {
    /**
     * Per-app override strings keyed by app id and flag key. It starts as ConfigDefaults.EMPTY, so
     * lookups have a non-null source before setSource is called.
     */
    private ConfigSource source;
    /**
     * Cached app_measurement_lite metadata; null until isLite first runs, and never null
     * afterwards.
     */
    private Boolean lite;
    /**
     * Cached main-process answer, filled once under this object's lock in isMainProcess.
     */
    private Boolean mainProcess;

    /**
     * The static getters read only the compiled flag default, so they ignore any per-app override
     * and need no instance.
     */
    public static boolean isDataCollectionDefault() {
        return ConfigFlags.DATA_COLLECTION_DEFAULT.getDefault().booleanValue();
    }

    public static long getServiceVersion() {
        return ConfigFlags.VERSION.getDefault().longValue();
    }

    static boolean isDebugEnabled() {
        return ConfigFlags.DEBUG_ENABLED.getDefault().booleanValue();
    }

    static String getAppIdOverride() {
        return ConfigFlags.APP_ID_OVERRIDE.getDefault();
    }

    public static long getMaxDuration() {
        return ConfigFlags.MAX_DURATION.getDefault().longValue();
    }

    AppConfig(AppMeasurementImpl measurement) {
        super(measurement);
        source = ConfigDefaults.EMPTY;
        ConfigFlags.init(measurement);
    }

    final boolean isScreenViewEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.SCREEN_VIEW_ENABLED);
    }

    final boolean isGaiaEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.GAIA_ENABLED);
    }

    public final boolean hasGaiaCollectionFlag(String appId) {
        // Only the exact string "1" counts as set; "true" or an absent key gives false, unlike
        // getBooleanFlag, which parses true/false text.
        return "1".equals(source.getString(appId, "gaia_collection_enabled"));
    }

    /**
     * A null app id, or an empty or missing override, yields the flag default. Otherwise the text
     * is parsed with Boolean.parseBoolean and passed through flag.adjust. For example, an override
     * of "TRUE" parses to true, while "1" or "yes" parse to false rather than falling back to the
     * default.
     */
    public final boolean getBooleanFlag(String appId, ConfigFlags.Flag<Boolean> flag) {
        boolean defaultValue;
        if (appId == null) {
            defaultValue = flag.getDefault().booleanValue();
        } else {
            String override = source.getString(appId, flag.getKey());
            if (TextUtils.isEmpty(override)) {
                defaultValue = flag.getDefault().booleanValue();
            } else {
                defaultValue = flag.adjust(Boolean.valueOf(Boolean.parseBoolean(override))).booleanValue();
            }
        }
        return defaultValue;
    }

    /**
     * Tri-state: returns null when the manifest has no such key or the metadata cannot be read, so
     * callers can tell unset from false.
     */
    public final Boolean getFirebaseCollectionEnabled() {
        Boolean metadataBoolean;
        ensureInitialized();
        metadataBoolean = getMetadataBoolean("firebase_analytics_collection_enabled");
        return metadataBoolean;
    }

    final boolean isLoggingEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.LOGGING_ENABLED);
    }

    final boolean isConsentEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.CONSENT_ENABLED);
    }

    public final boolean isFirebaseCollectionDeactivated() {
        Boolean metadataBoolean;
        ensureInitialized();
        metadataBoolean = getMetadataBoolean("firebase_analytics_collection_deactivated");
        // Absent or unreadable metadata counts as not deactivated.
        return metadataBoolean != null ? Boolean.TRUE.equals(metadataBoolean) : false;
    }

    final boolean isSamplingEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.SAMPLING_ENABLED);
    }

    final boolean isThrottleEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.THROTTLE_ENABLED);
    }

    final boolean isBundleEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.BUNDLE_ENABLED);
    }

    final boolean isUserIdEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.USER_ID_ENABLED);
    }

    final boolean isSessionEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.SESSION_ENABLED);
    }

    // Reads the debug app id from a system property through reflection; empty on failure.
    public final String getDebugAppId() {
        ReflectiveOperationException e;
        Logger logger;
        String message;
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "debug.firebase.analytics.app", "");
        } catch (ClassNotFoundException e1) {
            e = e1;
            logger = getLoggerComponent().getErrorLogger();
            message = "Could not find SystemProperties class";
        } catch (NoSuchMethodException e1) {
            e = e1;
            logger = getLoggerComponent().getErrorLogger();
            message = "Could not find SystemProperties.get() method";
        } catch (IllegalAccessException e1) {
            e = e1;
            logger = getLoggerComponent().getErrorLogger();
            message = "Could not access SystemProperties.get()";
        } catch (InvocationTargetException e1) {
            e = e1;
            logger = getLoggerComponent().getErrorLogger();
            message = "SystemProperties.get() threw an exception";
        }
        // Each catch branch only records its exception and message, so this single log call and
        // the empty-string return serve all four failures.
        logger.log(message, e);
        return "";
    }

    final boolean isPeriodicEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.PERIODIC_ENABLED);
    }

    public final int getIntValue(String appId) {
        return getIntFlag(appId, ConfigFlags.MAX_ITEMS);
    }

    /**
     * Override text that fails Long.parseLong, such as "12a", is silently ignored and the flag
     * default is returned. A parsed value such as "42" goes through flag.adjust before being
     * returned.
     */
    public final long getLongFlag(String appId, ConfigFlags.Flag<Long> flag) {
        if (appId != null) {
            String override = source.getString(appId, flag.getKey());
            if (!TextUtils.isEmpty(override)) {
                try {
                    return flag.adjust(Long.valueOf(Long.parseLong(override))).longValue();
                } catch (NumberFormatException e) {
                }
            }
        }
        return flag.getDefault().longValue();
    }

    final void setSource(ConfigSource source) {
        this.source = source;
    }

    /**
     * Passing a null app id makes getBooleanFlag return the flag default.
     */
    public final boolean getGlobalBooleanFlag(ConfigFlags.Flag<Boolean> flag) {
        String appId = null;
        return getBooleanFlag(appId, flag);
    }

    /**
     * Runs ensureInitialized before returning a fixed constant.
     */
    public final long getVersion() {
        ensureInitialized();
        return 14711;
    }

    /**
     * Reads ConfigFlags.REVENUE_ENABLED, not the flag used by isGaiaEnabled or the key read by
     * hasGaiaCollectionFlag.
     */
    final boolean isGaiaCollectionFlagEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.REVENUE_ENABLED);
    }

    /**
     * Same override-then-default path as getLongFlag, using Integer.parseInt. Text outside the int
     * range throws NumberFormatException and also falls back to the default.
     */
    public final int getIntFlag(String appId, ConfigFlags.Flag<Integer> flag) {
        if (appId != null) {
            String override = source.getString(appId, flag.getKey());
            if (!TextUtils.isEmpty(override)) {
                try {
                    return flag.adjust(Integer.valueOf(Integer.parseInt(override))).intValue();
                } catch (NumberFormatException e) {
                }
            }
        }
        return flag.getDefault().intValue();
    }

    /**
     * Returns the manifest meta-data boolean for key, or null when the PackageManager,
     * ApplicationInfo or metaData bundle is missing, the key is absent, or the package name is not
     * found. Every failure except an absent key is logged. Preconditions.checkNotEmpty rejects a
     * null or empty key before any lookup.
     */
    final Boolean getMetadataBoolean(String key) {
        Boolean result = null;
        Preconditions.checkNotEmpty(key);
        try {
            if (getContext().getPackageManager() == null) {
                getLoggerComponent().getErrorLogger().log("Failed to load metadata: PackageManager is null");
                return result;
            }
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
            // applicationInfo.metaData to be populated.
            ApplicationInfo applicationInfo = PackageHelperHolder.getHelper(getContext()).getApplicationInfo(getContext().getPackageName(), 128);
            if (applicationInfo == null) {
                getLoggerComponent().getErrorLogger().log("Failed to load metadata: ApplicationInfo is null");
                return result;
            } else if (applicationInfo.metaData == null) {
                getLoggerComponent().getErrorLogger().log("Failed to load metadata: Metadata bundle is null");
                return result;
            } else if (applicationInfo.metaData.containsKey(key)) {
                // Bundle.getBoolean returns false when the stored value is not a boolean.
                return Boolean.valueOf(applicationInfo.metaData.getBoolean(key));
            } else {
                return result;
            }
        } catch (PackageManager.NameNotFoundException e) {
            getLoggerComponent().getErrorLogger().log("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    final boolean isDedupEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.DEDUP_ENABLED);
    }

    /**
     * Missing metadata is cached as false, so the PackageManager is queried only once. The result
     * is true when lite is set or when appMeasurement.isCollectionDisabled() returns false.
     */
    final boolean isLite() {
        if (lite == null) {
            lite = getMetadataBoolean("app_measurement_lite");
            if (lite == null) {
                lite = Boolean.valueOf(false);
            }
        }
        return lite.booleanValue() || !appMeasurement.isCollectionDisabled();
    }

    final boolean isCacheEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.CACHE_ENABLED);
    }

    final boolean isAnalyticsEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.ANALYTICS_ENABLED);
    }

    final boolean isAppDataEnabled(String appId) {
        return getBooleanFlag(appId, ConfigFlags.APP_DATA_ENABLED);
    }

    /**
     * Double-checked: once the value is cached, the outer null test skips the lock, and the inner
     * test stops two threads from both computing it. The result is true only if
     * ApplicationInfo.processName equals the name from ProcessUtils.getMyProcessName; a null
     * processName gives false.
     */
    public final boolean isMainProcess() {
        if (mainProcess == null) {
            synchronized (this) {
                if (mainProcess == null) {
                    ApplicationInfo applicationInfo = getContext().getApplicationInfo();
                    String myProcessName = ProcessUtils.getMyProcessName();
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        mainProcess = Boolean.valueOf(processName != null && processName.equals(myProcessName));
                    }
                    // Reached only when getApplicationInfo returned null. The process is then
                    // assumed to be the main one, and the fallback is logged.
                    if (mainProcess == null) {
                        mainProcess = Boolean.valueOf(true);
                        getLoggerComponent().getErrorLogger().log("My process not in the list of running processes");
                    }
                }
            }
        }
        return mainProcess.booleanValue();
    }

    public final boolean isEventSamplingEnabled(String appId) {
        // Unlike getBooleanFlag, this reads the key directly and accepts only the exact string
        // "1". A null app id is passed to the source unchanged.
        return "1".equals(source.getString(appId, "measurement.event_sampling_enabled"));
    }

    /**
     * Plain alias for getBooleanFlag, with the same null-app-id and empty-override rules.
     */
    public final boolean getBooleanFlagFor(String appId, ConfigFlags.Flag<Boolean> flag) {
        return getBooleanFlag(appId, flag);
    }
}
