/*
 * Stand-in for Google Play Services internals: cOm8 (same as config.MeasurementPreferences (pref fields of
 * 3 kinds: long/boolean/string)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

/**
 * Nothing here sets the pref fields, which start null; every method and pref accessor is empty or
 * returns a fixed false, 0 or null.
 */
public class cOm8 extends lPt7 {
    public cOm8.LongPref boolean_;

    public cOm8.LongPref implements_;

    public cOm8.StringPref abstract_;

    public cOm8.BoolPref double_;

    public cOm8.LongPref synchronized_;

    public cOm8.BoolPref public_;

    public cOm8.LongPref catch_;

    public cOm8.LongPref package_;

    public cOm8(COm4 p0) {
        super(p0);
    }

    public void extends_() {
    }

    public Boolean int_() {
        return null;
    }

    public boolean break__4(Boolean p0) {
        return false;
    }

    public String package_() {
        return null;
    }

    public String synchronized_() {
        return null;
    }

    public void double_() {
    }

    public void break__3(String p0) {
    }

    public void this__2(String p0) {
    }

    public boolean static_() {
        return false;
    }

    public void this__3(boolean p0) {
    }

    public boolean instanceof__5(long p0) {
        return false;
    }

    public static class LongPref {
        public long instanceof__2() {
            return 0;
        }

        public void instanceof__3(long p0) {
        }
    }

    public static class StringPref {
        public void instanceof__3(String p0) {
        }

        public String instanceof__2() {
            return null;
        }
    }

    public static class BoolPref {
        public void instanceof__2(boolean p0) {
        }

        public boolean instanceof__3() {
            return false;
        }
    }
}
