/*
 * Stand-in for Google Play Services internals: LPt5 (same as config.ClientHolder (ServiceConnection)).
 * Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class LPt5 {
    public boolean measurementServiceConnectionPending;

    public nul break__2;
}
