/*
 * Stand-in for Google Play Services internals: lPt7 (same as present measurement.config.InitializableBase
 * (public_()=initialize(), catch_()=shouldInitialize(), interface_()=checkInitialized(),
 * super_()=isInitialized()); extends present CoM8; registers via COm4.instanceof__7. Cousin of present COM5
 * (same as config.InitGuard)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

public abstract class lPt7 extends CoM8 {
    public lPt7(COm4 p0) {
        super(p0);
    }

    public void public_() {
    }

    public boolean super_() {
        return false;
    }

    public void interface_() {
    }

    boolean catch_() {
        return false;
    }
}
