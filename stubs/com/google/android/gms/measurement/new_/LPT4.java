/*
 * Stand-in for Google Play Services internals: LPT4. Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import java.util.List;
import java.util.Map;

public interface LPT4 {
    void instanceof__2(String p0, int p1, Throwable p2, byte[] p3, Map<String,List<String>> p4);
}
