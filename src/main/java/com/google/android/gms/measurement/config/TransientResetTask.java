/*
 * Timer task whose run only forwards to the owner's onTimerFired.
 */
package com.google.android.gms.measurement.config;

final class TransientResetTask extends DelayedRunnableTimer {
   private final TimerClient owner;

   TransientResetTask(TimerClient owner, TaskHost host) {
      super(host);
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.onTimerFired();
   }
}
