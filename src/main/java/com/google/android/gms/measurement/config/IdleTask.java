/*
 * Runnable that first tells the activity tracker an activity stopped, then signals the upload
 * controller that things are idle.
 */
package com.google.android.gms.measurement.config;

final class IdleTask implements Runnable {
   private final IdleMonitor owner;

   IdleTask(IdleMonitor owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.appMeasurement.getActivityTracker().onActivityStopped();
      this.owner.appMeasurement.getUploadController().onIdle();
   }
}
