/*
 * A ThreadFactory that creates threads with Executors.defaultThreadFactory. Each task is wrapped
 * in COn with priority 0, so the new thread sets that priority before running the task. Every
 * thread gets the same fixed name.
 */
package com.google.android.gms.common.util.package_;

import com.google.android.gms.common.internal.coM6;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Prn
    implements ThreadFactory
{
    private final ThreadFactory new__2;
    private final String instanceof__2;

    public Prn(String s)
    {
        this(s, 0);
    }

    private Prn(String s, int i)
    {
        new__2 = Executors.defaultThreadFactory();
        coM6.instanceof__4(s, "Name must not be null");
        instanceof__2 = s;
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
        Thread thread = new__2.newThread(new COn(runnable, 0));
        // Every thread from one factory gets this exact name, with no counter added, so threads
        // cannot be told apart by name.
        thread.setName(instanceof__2);
        return thread;
    }
}
