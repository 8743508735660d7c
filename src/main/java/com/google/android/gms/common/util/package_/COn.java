/*
 * Wraps a Runnable so that whichever thread runs it first sets its Android thread priority to the
 * stored value, then runs the wrapped task.
 */
package com.google.android.gms.common.util.package_;

final class COn implements Runnable
{
    private final Runnable new__2;
    private final int break__2;

    public COn(Runnable runnable, int priority)
    {
        new__2 = runnable;
        break__2 = priority;
    }

    @Override
    public final void run()
    {
        android.os.Process.setThreadPriority(break__2);
        new__2.run();
    }
}
