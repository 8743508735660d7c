/*
 * Stand-in for Google Play Services internals: MeasurementPreferences (same as measurement.new_.cOm8
 * (shared-preferences store; statusPair is one of its pref fields)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.util.Pair;

public class MeasurementPreferences {
    public MeasurementPreferences.PairPref statusPair;

    public static Pair<String,Long> EMPTY_PAIR;

    public static class PairPref {
        public Pair<String,Long> get() {
            return null;
        }
    }
}
