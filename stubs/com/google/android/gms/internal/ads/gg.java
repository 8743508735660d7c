/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.gg, an ad response): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class gg {
    public boolean char_;
    public boolean super_;
    public boolean throws_;
    public qp new__2;
    public int for_;
    public Object void_;
    public String while_;

    public gg(hg response, Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
    }
}
