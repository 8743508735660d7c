/*
 * Stand-in for Google Play Services internals: Com8. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class Com8 extends COM5 {
    public Com8(COm4 p0) {
        super(p0);
    }

    public String long_() {
        return null;
    }

    public String while_() {
        return null;
    }

    public String void_() {
        return null;
    }

    @Override
    protected boolean try_() {
        return false;
    }
}
