/*
 * Stand-in for Google Play Services internals: aUX (same as present measurement.config.IdleTimer /
 * measurement.config.TransientResetTask (the two CoM5 timers of COM6; which is which is not certain)).
 * Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class aUX extends CoM5 {
    public aUX(COM6 p0, COm4 p1) {
        super(p1);
    }

    @Override
    public void new__2() {
    }
}
