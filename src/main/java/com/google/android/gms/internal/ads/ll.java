/*
 * Extends ExecutorService with two methods: one takes a Runnable and one takes a Callable<T>, and
 * each returns an hl.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ll extends ExecutorService
{
    public abstract hl<?> instanceof__2(Runnable runnable);

    public abstract <T> hl<T> instanceof__3(Callable<T> callable);
}
