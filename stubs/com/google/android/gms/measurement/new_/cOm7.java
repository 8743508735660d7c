/*
 * Stand-in for Google Play Services internals: cOm7. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class cOm7 {
}
