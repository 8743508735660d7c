/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.hg, an ad response): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class hg {
    public A instanceof__2;
    public B new__2;

    public static class A {
        public int int_;
    }

    public static class B {
        public long long_;
    }
}
