/*
 * Tracks whether a duration has passed since start(), measured with the values returned by the
 * clock's new__2(). A start time of 0 means "not started", and in that state hasElapsed always
 * reports true.
 */
package com.google.android.gms.measurement.config;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.LpT3;

final class ElapsedTimer {
   private long startTime;

   private final LpT3 clock;

   public ElapsedTimer(LpT3 clock) {
      Preconditions.checkNotNull(clock);
      this.clock = clock;
   }

   public final void reset() {
      this.startTime = 0L;
   }

   /**
    * Example: start() at 1000, clock now 1400: duration 400 gives true, 500 gives false; after
    * reset() both give true.
    */
   public final boolean hasElapsed(long duration) {
      if(this.startTime == 0L) {
         return true;
      } else {
         // The given duration
         if(this.clock.new__2() - this.startTime >= duration) {
            return true;
         } else {
            return false;
         }
      }
   }

   public final void start() {
      this.startTime = this.clock.new__2();
   }
}
