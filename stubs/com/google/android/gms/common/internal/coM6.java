/*
 * Stand-in for Google Play Services internals: coM6 is the obfuscated name of Preconditions; each
 * member hands on to the Preconditions stand-in.
 */
package com.google.android.gms.common.internal;

public final class coM6 {
    public static <T> T instanceof__4(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T instanceof__3(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String new__2(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static void instanceof__9(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
