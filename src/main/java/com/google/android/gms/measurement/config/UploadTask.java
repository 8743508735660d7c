/*
 * Runnable fired for a DelayedRunnableTimer. It ensures the batch is active, moves itself off the
 * main thread, clears the timer's scheduled time and runs the timer only if it still reports
 * running.
 */
package com.google.android.gms.measurement.config;

final class UploadTask implements Runnable {
   private final TaskHost batch;
   private final DelayedRunnableTimer owner;

   UploadTask(DelayedRunnableTimer owner, TaskHost batch) {
      this.owner = owner;
      this.batch = batch;
   }

   @Override
   public final void run() {
      this.batch.ensureActive();
      // Called on the main thread: hand the task over to the scheduler instead
      if(MainThreadUtil.isMainThread()) {
         this.batch.getScheduler().execute(this);
      } else {
         // isRunning is read before scheduledTime is zeroed, and the zeroing happens whether or
         // not the owner then runs.
         boolean running = this.owner.isRunning();
         this.owner.scheduledTime = 0L;
         if(running) {
            this.owner.run();
         }
      }
   }
}
