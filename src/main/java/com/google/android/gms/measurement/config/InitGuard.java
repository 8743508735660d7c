/*
 * Base for components that register with appMeasurement when constructed and must be initialized
 * exactly once before use. There are two entry points. initialize runs the onInit hook, then
 * counts the component as ready. initIfNeeded skips the hook and counts the component only when
 * shouldSkipInit returns false. A second call after success throws, and checkInitialized lets
 * subclasses refuse work until then.
 */
package com.google.android.gms.measurement.config;

abstract class InitGuard extends ComponentBase {
   private boolean initialized;

   InitGuard(AppMeasurementImpl appMeasurement) {
      super(appMeasurement);
      this.appMeasurement.registerComponent(this);
   }

   protected abstract boolean shouldSkipInit();

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // onInit runs before the ready count and flag change, so if it throws, nothing is counted
         // and initialize can be tried again.
         this.onInit();
         this.appMeasurement.incrementReadyComponents();
         this.initialized = true;
      }
   }

   protected void onInit() {
   }

   protected final void checkInitialized() {
      if(!this.isInitialized()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initIfNeeded() {
      if(this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // When shouldSkipInit returns true, the component stays uninitialized, so
         // checkInitialized still throws and a later call is allowed.
         if(!this.shouldSkipInit()) {
            this.appMeasurement.incrementReadyComponents();
            this.initialized = true;
         }

      }
   }

   final boolean isInitialized() {
      boolean current = this.initialized;
      boolean result = false;
      if(current) {
         result = true;
      }

      return result;
   }
}
