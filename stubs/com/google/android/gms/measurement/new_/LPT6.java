/*
 * Stand-in for Google Play Services internals: LPT6. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class LPT6 {
}
