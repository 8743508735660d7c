/*
 * Stand-in for Google Play Services internals: ValueUtils (safeEquals same as
 * measurement.new_.lpt5.boolean__3(String,String) (static equals)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ValueUtils {
    public static boolean safeEquals(Object p0, Object p1) {
        return false;
    }
}
