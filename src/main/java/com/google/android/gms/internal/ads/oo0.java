/*
 * Callback bound to a parent ko0. While holding the lock on the parent's new__2 object, it clears
 * boolean_ and calls ko0.access$100 with null if break__2 is set.
 */
package com.google.android.gms.internal.ads;

final class oo0
    implements com.google.android.gms.common.internal.COn.COn_2
{
    private final ko0 instanceof__2;

    oo0(ko0 parent)
    {
        instanceof__2 = parent;
    }

    @Override
    public final void instanceof__5(break_.break_.instanceof_.instanceof_.new_.COn result)
    {
        synchronized (instanceof__2.new__2)
        {
            instanceof__2.boolean_ = null;
            if (instanceof__2.break__2 != null)
            {
                ko0.access$100(instanceof__2, null);
            }
            // Wakes every thread that called wait() on new__2, so each one can see the cleared
            // state once the lock is released.
            instanceof__2.new__2.notifyAll();
            return;
        }
    }
}
