/*
 * Stand-in for Google Play Services internals: Component (same as TaskHost same as measurement.new_.LPT8
 * (interface of the owner: getContext, clock, logger, scheduler)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public interface Component extends TaskHost {
}
