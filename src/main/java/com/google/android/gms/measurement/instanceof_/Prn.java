/*
 * A thin facade over a cOM7 delegate. Each instance method passes its arguments to one delegate
 * method and returns that method's result unchanged; some also pass a fixed boolean. The static
 * factory builds a cOM7 from a Context, three strings and a Bundle. Callers should go through this
 * facade rather than hold the delegate.
 */
package com.google.android.gms.measurement.instanceof_;

import android.app.Activity;

import app.ipc.protocol.cOM7;

public class Prn
{
    private final cOM7 instanceof__2;

    public Prn(cOM7 delegate)
    {
        instanceof__2 = delegate;
    }

    /**
     * The result is whatever the new delegate's goto_() returns. This method does not wrap the
     * delegate in a Prn itself.
     */
    public static Prn instanceof__2(android.content.Context context, String s,
        String s1, String s2, android.os.Bundle bundle)
    {
        return cOM7.instanceof__2(context, s, s1, s2, bundle).goto_();
    }

    public String boolean_()
    {
        return instanceof__2.this__2();
    }

    public int break__2(String s1)
    {
        return instanceof__2.break__3(s1);
    }

    public String break__3()
    {
        return instanceof__2.final_();
    }

    public void break__4(android.os.Bundle bundle)
    {
        instanceof__2.instanceof__13(bundle);
    }

    public String goto_()
    {
        return instanceof__2.boolean_();
    }

    public long instanceof__3()
    {
        return instanceof__2.instanceof__6();
    }

    public java.util.List<android.os.Bundle> instanceof__4(String s1, String s2)
    {
        return instanceof__2.instanceof__9(s1, s2);
    }

    public java.util.Map<String, Object> instanceof__5(String s1, String s2, boolean flag)
    {
        return instanceof__2.instanceof__10(s1, s2, flag);
    }

    public void instanceof__6(Activity activity, String s1, String s2)
    {
        instanceof__2.instanceof__12(activity, s1, s2);
    }

    /**
     * Uses the same delegate method as new__2 below, but passes false and discards the Bundle the
     * delegate returns.
     */
    public void instanceof__7(android.os.Bundle bundle)
    {
        instanceof__2.instanceof__7(bundle, false);
    }

    public void instanceof__8(String s1)
    {
        instanceof__2.instanceof__14(s1);
    }

    public void instanceof__9(String s1, String s2, android.os.Bundle bundle)
    {
        instanceof__2.instanceof__15(s1, s2, bundle);
    }

    /**
     * Always passes true as the delegate's fourth argument, so callers of this facade cannot
     * choose that flag.
     */
    public void instanceof__10(String s1, String s2, Object obj)
    {
        instanceof__2.instanceof__16(s1, s2, obj, true);
    }

    /**
     * Same delegate call as instanceof__7, but the flag is true and the resulting Bundle is
     * returned to the caller.
     */
    public android.os.Bundle new__2(android.os.Bundle bundle)
    {
        return instanceof__2.instanceof__7(bundle, true);
    }

    public String new__3()
    {
        return instanceof__2.new__4();
    }

    public void new__4(String s1)
    {
        instanceof__2.new__5(s1);
    }

    public void new__5(String s1, String s2, android.os.Bundle bundle)
    {
        instanceof__2.new__6(s1, s2, bundle);
    }

    public String this_()
    {
        return instanceof__2.break__4();
    }
}
