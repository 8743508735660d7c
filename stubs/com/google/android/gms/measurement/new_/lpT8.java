/*
 * Stand-in for Google Play Services internals: lpT8 (same as the other of IdleTimer / TransientResetTask).
 * Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class lpT8 extends CoM5 {
    public lpT8(COM6 p0, COm4 p1) {
        super(p1);
    }

    @Override
    public void new__2() {
    }
}
