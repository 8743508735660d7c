/*
 * Stand-in for Google Play Services internals: LpT3 (Clock interface: long new__2() = elapsedRealtime (used
 * for durations: COM6, ElapsedTimer), long instanceof__2() = currentTimeMillis (used for timestamps: CoM5,
 * COm4)). Plain, compiles only.
 */
package com.google.android.gms.common.util;

public interface LpT3 {
    long new__2();

    long instanceof__2();
}
