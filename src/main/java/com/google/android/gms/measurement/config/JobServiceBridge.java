/*
 * Callbacks a service uses to handle an intent, finish a job, and stop work by start id.
 */
package com.google.android.gms.measurement.config;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceBridge {
    void handleIntent(Intent intent);

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);

    boolean stopJob(int startId);
}
