/*
 * Runnable that connects the held service client, then starts the measurement service component,
 * built by class name against the client's context.
 */
package com.google.android.gms.measurement.config;

import android.content.ComponentName;
import android.content.Context;

final class ServiceConnectTask implements Runnable {
    private final ClientHolder holder;

    ServiceConnectTask(ClientHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ServiceClient client = holder.client;
        Context context = client.getContext();
        holder.client.connect();
        client.startService(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
