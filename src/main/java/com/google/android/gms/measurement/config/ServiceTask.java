/*
 * Runnable that prepares the owner's worker and only then has it handle the EventParcel captured
 * at construction.
 */
package com.google.android.gms.measurement.config;

final class ServiceTask implements Runnable {
   private final EventParcel task;
   private final EventManager owner;

   ServiceTask(EventManager owner, EventParcel task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      this.owner.worker.prepare();
      this.owner.worker.handle(this.task);
   }
}
