/*
 * Stand-in for Google Play Services internals: cOM2 (user-attribute value holder (break__2 name, this_
 * timestamp, boolean_ value, new__2 origin)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class cOM2 {
    public String break__2;

    public long this_;

    public Object boolean_;

    public String new__2;
}
