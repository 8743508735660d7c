/*
 * Stand-in for Google Play Services internals: ScreenInfo (same as measurement.new_.LPt4 (screen name,
 * class, id)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ScreenInfo {
    public long screenId;

    public String screenClass;

    public String screenName;
}
