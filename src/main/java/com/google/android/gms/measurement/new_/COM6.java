/*
 * Tracks foreground time and sessions for a COm4 component. On resume (new__3) and pause
 * (break__3) it records timestamps, resets the two timers goto_ and final_, and updates stored
 * values in strictfp_(). instanceof__5 turns the time since the last resume or report into an "_e"
 * event carrying "_et". this__2 begins a session by setting "_sid" and "_sno" and logging "_s".
 * Several steps depend on abstract_() checks keyed by catch_().long_().
 */
package com.google.android.gms.measurement.new_;

import android.os.Handler;
import android.os.Looper;

public final class COM6 extends COM5
{
    private final CoM5 goto_;
    private final CoM5 final_;
    private Handler break__2;
    private long this_;
    private long boolean_;

    COM6(COm4 appMeasurementImpl)
    {
        super(appMeasurementImpl);
        goto_ = new aUX(this, instanceof__2);
        final_ = new lpT8(this, instanceof__2);
        // this_ marks the last resume or engagement report, and boolean_ is the reference point
        // for long_(). Both start at the same clock reading.
        this_ = break__2().new__2();
        boolean_ = this_;
    }

    final void break__3(long l)
    {
        boolean_();
        void_();
        if (abstract_().this__3(catch_().long_(), Lpt9.n))
        {
            strictfp_().double_.instanceof__2(true);
        }
        goto_.instanceof__2();
        final_.instanceof__2();
        this_().while_().instanceof__3("Activity paused, time", l);
        if (this_ != 0L)
        {
            // Adds the time since the last resume to the stored total. For example, resumed at
            // 10,000 and paused at 12,500 with 4,000 stored gives 6,500.
            strictfp_().synchronized_.instanceof__3((l - this_) + strictfp_().synchronized_.instanceof__2());
        }
    }

    final void new__3(long l)
    {
        boolean_();
        void_();
        if (abstract_().this__3(catch_().long_(), Lpt9.n))
        {
            strictfp_().double_.instanceof__2(false);
        }
        this_().while_().instanceof__3("Activity resumed, time", l);
        this_ = l;
        boolean_ = this_;
        // When this check passes, resume is handled entirely by instanceof__3 using the other
        // clock method, and the rest of this method is skipped.
        if (abstract_().import__2(catch_().long_()))
        {
            instanceof__3(break__2().instanceof__2());
            return;
        }
        goto_.instanceof__2();
        final_.instanceof__2();
        if (strictfp_().instanceof__5(break__2().instanceof__2()))
        {
            strictfp_().public_.instanceof__2(true);
            strictfp_().synchronized_.instanceof__3(0L);
        }
        // If public_ is set, the wait is catch_'s value minus the stored total; otherwise it is
        // 0x36ee80 (3,600,000) minus the total. Both are clamped at zero, so a total of 4,000,000
        // gives 0.
        if (strictfp_().public_.instanceof__3())
        {
            goto_.instanceof__3(Math.max(0L, strictfp_().catch_.instanceof__2() - strictfp_().synchronized_.instanceof__2()));
        } else
        {
            final_.instanceof__3(Math.max(0L, 0x36ee80L - strictfp_().synchronized_.instanceof__2()));
        }
    }

    private final void this__2(long l)
    {
        boolean_();
        long l1 = break__2().new__2();
        this_().while_().instanceof__3("Session started, time", l1);
        Long sessionId;
        Long sessionNumber;
        if (abstract_().extends__2(catch_().long_()))
        {
            // Whole seconds of l; for example, 5,432,999 becomes 5,432.
            sessionId = Long.valueOf(l / 1000L);
        } else
        {
            sessionId = null;
        }
        if (abstract_().catch__2(catch_().long_()))
        {
            // _sno gets -1 when this check passes; otherwise null is passed, as for _sid.
            sessionNumber = Long.valueOf(-1L);
        } else
        {
            sessionNumber = null;
        }
        extends_().instanceof__13("auto", "_sid", sessionId, l);
        extends_().instanceof__13("auto", "_sno", sessionNumber, l);
        strictfp_().public_.instanceof__2(false);
        android.os.Bundle bundle = new android.os.Bundle();
        if (abstract_().extends__2(catch_().long_()))
        {
            // _sid goes into the bundle only under the same check that made sessionId non-null, so
            // unboxing it here never meets null.
            bundle.putLong("_sid", sessionId);
        }
        extends_().instanceof__10("auto", "_s", l, bundle);
        strictfp_().package_.instanceof__3(l);
    }

    private final void void_()
    {
        // Creates the main-looper Handler lazily, once. The lock keeps concurrent callers from
        // creating two.
        synchronized (this)
        {
            if (break__2 == null)
            {
                break__2 = new break_.break_.instanceof_.instanceof_.this_.boolean_.coM1(Looper.getMainLooper());
            }
            return;
        }
    }

    final void volatile_()
    {
        boolean_();
        instanceof__5(false, false);
        interface_().instanceof__5(break__2().new__2());
    }

    final void instanceof__3(long l)
    {
        boolean_();
        void_();
        instanceof__4(l, false);
    }

    /**
     * flag requests an update of package_ to l, but only if the abstract_ check also passes. A
     * session starts at once if public_ is set, including when strictfp_().instanceof__5(l) has
     * just set it; otherwise final_ is re-armed.
     */
    final void instanceof__4(long l, boolean flag)
    {
        boolean_();
        void_();
        goto_.instanceof__2();
        final_.instanceof__2();
        if (strictfp_().instanceof__5(l))
        {
            strictfp_().public_.instanceof__2(true);
            strictfp_().synchronized_.instanceof__3(0L);
        }
        if (flag && abstract_().public__2(catch_().long_()))
        {
            strictfp_().package_.instanceof__3(l);
        }
        if (strictfp_().public_.instanceof__3())
        {
            this__2(l);
        } else
        {
            final_.instanceof__3(Math.max(0L, 0x36ee80L - strictfp_().synchronized_.instanceof__2()));
        }
    }

    /**
     * Unless the first flag is set, exposures under 1,000 ms are dropped. For example, 600 ms
     * since this_ returns false and records nothing.
     */
    public final boolean instanceof__5(boolean flag, boolean flag1)
    {
        boolean_();
        double_();
        long l = break__2().new__2();
        strictfp_().package_.instanceof__3(break__2().instanceof__2());
        long l1 = l - this_;
        if (!flag && l1 < 1000L)
        {
            this_().while_().instanceof__3("Screen exposed for less than 1000 ms. Event not sent. time", l1);
            return false;
        }
        strictfp_().synchronized_.instanceof__3(l1);
        this_().while_().instanceof__3("Recording user engagement, ms", l1);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("_et", l1);
        Lpt7.instanceof__5(public_().while_(), bundle, true);
        // Depending on the two checks, flag1 either skips long_() and the event, or adds "_fr" = 1
        // to the event. In the other cases long_() is called so its interval restarts.
        if (abstract_().package__2(catch_().long_()))
        {
            if (abstract_().this__3(catch_().long_(), Lpt9.q))
            {
                if (!flag1)
                {
                    long_();
                }
            } else
            if (flag1)
            {
                bundle.putLong("_fr", 1L);
            } else
            {
                long_();
            }
        }
        // When the Lpt9.q check passes and flag1 is set, no "_e" event is logged, but this_ and
        // the stored total are still updated below.
        if (!abstract_().this__3(catch_().long_(), Lpt9.q) || !flag1)
        {
            extends_().new__9("auto", "_e", bundle);
        }
        this_ = l;
        final_.instanceof__2();
        final_.instanceof__3(Math.max(0L, 0x36ee80L - strictfp_().synchronized_.instanceof__2()));
        return true;
    }

    final long long_()
    {
        // Returns the time elapsed since the previous call, construction or resume, and moves the
        // reference point to now.
        long l = break__2().new__2();
        long l1 = l - boolean_;
        boolean_ = l;
        return l1;
    }

    @Override
    protected final boolean try_()
    {
        return false;
    }

    protected final void while_()
    {
        boolean_();
        this__2(break__2().instanceof__2());
    }
}
