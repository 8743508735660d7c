/*
 * Runnable that carries one config fetch request to the config source of the owner's
 * appMeasurement. All arguments are fixed at construction, but the config source is looked up only
 * when run executes. The caller's AtomicReference is passed through unchanged; since run returns
 * nothing, it is the only channel through which fetchConfig can hand a value back to the creator.
 */
package com.google.android.gms.measurement.config;

import java.util.concurrent.atomic.AtomicReference;

final class ConfigFetchTask implements Runnable {
   private final AtomicReference result;
   private final String packageName;
   private final String appVersion;
   private final MeasurementEngine owner;
   private final boolean forceRefresh;
   private final String appId;

   ConfigFetchTask(MeasurementEngine owner, AtomicReference result, String appId, String appVersion, String packageName, boolean forceRefresh) {
      this.owner = owner;
      this.result = result;
      this.appId = appId;
      this.appVersion = appVersion;
      this.packageName = packageName;
      this.forceRefresh = forceRefresh;
   }

   @Override
   public final void run() {
      this.owner.appMeasurement.getConfigSource().fetchConfig(this.result, this.appId, this.appVersion, this.packageName, this.forceRefresh);
   }
}
