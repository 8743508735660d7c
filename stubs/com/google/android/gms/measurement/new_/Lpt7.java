/*
 * Stand-in for Google Play Services internals: Lpt7 (same as config.ScreenTracker). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Bundle;

public class Lpt7 extends COM5 {
    public Lpt7(COm4 p0) {
        super(p0);
    }

    public void instanceof__10(String p0, LPt4 p1) {
    }

    public static void instanceof__5(LPt4 p0, Bundle p1, boolean p2) {
    }

    public LPt4 while_() {
        return null;
    }

    @Override
    protected boolean try_() {
        return false;
    }
}
