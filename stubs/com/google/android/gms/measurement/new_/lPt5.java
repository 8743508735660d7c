/*
 * Stand-in for Google Play Services internals: lPt5 (present as measurement.config.UploadTask (the Runnable
 * that present CoM5 (same as DelayedRunnableTimer) creates: ensureActive, re-post when on main thread,
 * clear scheduled time, run)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public class lPt5 implements Runnable {
    public lPt5(CoM5 p0, LPT8 p1) {
    }

    @Override
    public void run() {
    }
}
