package com.google.android.gms.measurement.new_;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Checks for the presence of Google Play Services and provides the
 * device's timezone offset and locale.
 */
public final class COn extends lPt7 {

    // Whether this device has Google Play Services installed; null until checked.
    private Boolean boolean_;

    // Timezone offset in minutes.
    private long break__2;

    // Default locale in the format "language-country", lowercased.
    private String this_;

    COn(COm4 appMeasurement) {
        super(appMeasurement);
    }

    /**
     * Gives the timezone offset in minutes.
     *
     * @return Timezone offset in minutes
     */
    public final long package_() {
        interface_();
        return break__2;
    }

    @Override
    protected final boolean catch_() {

        Calendar calendar = Calendar.getInstance();

        // Includes DST. For example, UTC+5:30 with no DST is 19,800,000 ms, which gives 330
        // minutes.
        break__2 = TimeUnit.MINUTES.convert((long) (calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)), TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);

        // For example, "EN" and "US" give "en-us". An empty country gives "en-".
        this_ = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country)
                .length()).append(language).append("-").append(country).toString();
        // Returns false.
        return false;
    }

    /**
     * Returns whether Google Play Services is installed.
     *
     * @param context Context used to get the package manager.
     */
    public final boolean instanceof__3(Context context) {
        // Cached after the first call. boolean_ is set false before the lookup, so a null package
        // manager or a thrown exception leaves it false for good.
        if (boolean_ == null) {
            new__2();
            boolean_ = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    packageManager.getPackageInfo("com.google.android.gms", 128);
                    boolean_ = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return boolean_;
    }

    /**
     * The local language and country code.
     */
    public final String synchronized_() {
        interface_();
        return this_;
    }
}
