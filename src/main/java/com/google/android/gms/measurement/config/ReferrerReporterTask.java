/*
 * Runnable that asks the owner's InstallReferrerReporter to report for the app's own package name,
 * or logs an error if the owner has no reporter.
 */
package com.google.android.gms.measurement.config;

final class ReferrerReporterTask implements Runnable {
   private final MeasurementLogger reporter;
   private final AppMeasurementImpl owner;

   ReferrerReporterTask(ReferrerScheduler scheduler, AppMeasurementImpl owner, MeasurementLogger reporter) {
      this.owner = owner;
      this.reporter = reporter;
   }

   @Override
   public final void run() {
      if(this.owner.getEventStore() == null) {
         this.reporter.getErrorLogger().log("Install Referrer Reporter is null");
      } else {
         InstallReferrerReporter referrerReporter = this.owner.getEventStore();
         // checkReady runs before the context is read to get the package name.
         referrerReporter.appMeasurement.checkReady();
         referrerReporter.report(referrerReporter.appMeasurement.getContext().getPackageName());
      }
   }
}
