/*
 * Stand-in for Google Play Services internals: lpt1 (InitializationParams: (long, long, boolean, String,
 * String, String, Bundle) with fields instanceof__2, new__2, break__2, this_, boolean_, goto_, final_).
 * Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.os.Bundle;

public class lpt1 {
    public Bundle final_;

    public String boolean_;

    public String goto_;

    public long instanceof__2;

    public long new__2;

    public boolean break__2;

    public String this_;

    public lpt1(long p0, long p1, boolean p2, String p3, String p4, String p5, Bundle p6) {
    }
}
