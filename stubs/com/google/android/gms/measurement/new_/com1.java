/*
 * Stand-in for Google Play Services internals: com1 (same as present measurement.config.MeasurementLogger
 * (logger component): static instanceof__3(String) = wrapLazy; double_()=warn, while_()=verbose,
 * package_()=error, protected_()=info, static_()=debug (by the messages logged); level.instanceof__2/3/4 =
 * LevelLogger.log with 1/2/3 args). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class com1 extends lPt7 {
    public com1(COm4 p0) {
        super(p0);
    }

    public com1.Level while_() {
        return null;
    }

    public com1.Level double_() {
        return null;
    }

    public com1.Level protected_() {
        return null;
    }

    public com1.Level static_() {
        return null;
    }

    public com1.Level package_() {
        return null;
    }

    public static Object instanceof__3(String p0) {
        return null;
    }

    public static class Level extends com.google.android.gms.measurement.config.Logger {
        public void instanceof__2(String p0) {
            log(p0);
        }

        public void instanceof__3(String p0, Object p1) {
            log(p0, p1);
        }

        public void instanceof__4(String p0, Object p1, Object p2) {
            log(p0, p1, p2, null);
        }
    }
}
