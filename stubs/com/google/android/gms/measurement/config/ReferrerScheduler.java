/*
 * Stand-in for Google Play Services internals: ReferrerScheduler (parameter type only (ReferrerReporterTask
 * ignores it)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ReferrerScheduler {
}
