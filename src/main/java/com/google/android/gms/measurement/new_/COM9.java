package com.google.android.gms.measurement.new_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Declares two methods: one receives a Context and an Intent, and the other returns a
 * BroadcastReceiver.PendingResult.
 */
public interface COM9
{

    public abstract void instanceof__2(Context context, Intent intent);

    public abstract BroadcastReceiver.PendingResult instanceof__3();
}
