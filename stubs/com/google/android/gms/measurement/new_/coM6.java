/*
 * Stand-in for Google Play Services internals: coM6. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class coM6 extends COM5 {
    public coM6(COm4 p0) {
        super(p0);
    }

    public void while_() {
    }

    @Override
    protected boolean try_() {
        return false;
    }
}
