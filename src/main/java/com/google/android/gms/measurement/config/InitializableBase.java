/*
 * Base for host components that add themselves to the shared component at construction and must be
 * initialized once. initialize calls the shouldInitialize hook, then notifies the component
 * through onComponentReady and sets the flag. checkInitialized lets subclasses throw when they are
 * used before that.
 */
package com.google.android.gms.measurement.config;

abstract class InitializableBase extends AppComponentProxy {
   private boolean initialized;

   InitializableBase(ServiceHost host) {
      super(host);
      this.component.addComponent(this);
   }

   final boolean isInitialized() {
      boolean current = this.initialized;
      boolean result = false;
      if(current) {
         result = true;
      }

      return result;
   }

   protected final void checkInitialized() {
      if(!this.isInitialized()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // If the hook throws, neither the ready notice nor the flag happens, so a retry is
         // allowed.
         this.shouldInitialize();
         this.component.onComponentReady();
         this.initialized = true;
      }
   }

   protected abstract boolean shouldInitialize();
}
