/*
 * Stand-in for Google Play Services internals: cOM6. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class cOM6 {
}
