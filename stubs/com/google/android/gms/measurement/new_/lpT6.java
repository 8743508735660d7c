/*
 * Stand-in for Google Play Services internals: lpT6 (same as config.Scheduler (worker: boolean_()=check
 * worker thread, final_(), instanceof__5(Runnable)=post)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class lpT6 extends lPt7 {
    public lpT6(COm4 p0) {
        super(p0);
    }

    public void instanceof__5(Runnable p0) {
    }

    public void boolean_() {
    }

    public void final_() {
    }
}
