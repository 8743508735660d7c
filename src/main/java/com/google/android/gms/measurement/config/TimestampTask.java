/*
 * Runnable that calls onActivityResumed with the timestamp captured when the task was built, not
 * the time it eventually runs.
 */
package com.google.android.gms.measurement.config;

final class TimestampTask implements Runnable {
   private final long timestamp;
   private final EngagementTracker owner;

   TimestampTask(EngagementTracker owner, long timestamp) {
      this.owner = owner;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      this.owner.onActivityResumed(this.timestamp);
   }
}
