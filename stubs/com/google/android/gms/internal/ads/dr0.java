/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.dr0): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class dr0 {
    public int this_;
    public A abstract_;

    public static class A {
        public G goto_;
    }

    public static class G {
        public long break__2;
    }
}
