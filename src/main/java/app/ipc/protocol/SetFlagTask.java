/*
 * Queued task action that logs an event through the proxy's logEventInternal, passing the origin,
 * name, Bundle parameters and two boolean options unchanged.
 */
package app.ipc.protocol;

import android.os.Bundle;

final class SetFlagTask extends Task.Action {
   private final Task task;
   private final Long timestampOverride;
   private final String origin;
   private final String eventName;
   private final Bundle params;
   private final boolean trusted;
   private final boolean immediate;

   SetFlagTask(Task task, Long timestampOverride, String origin, String eventName, Bundle bundle, boolean trusted, boolean immediate) {
      task.super();
      this.task = task;
      this.timestampOverride = timestampOverride;
      this.origin = origin;
      this.eventName = eventName;
      this.params = bundle;
      this.trusted = trusted;
      this.immediate = immediate;
   }

   @Override
   final void run() {
      // An explicit timestamp given at construction wins; when it is null, the inherited
      // defaultTimestamp is used.
      long time = this.timestampOverride == null ? this.defaultTimestamp : this.timestampOverride;
      task.proxy.logEventInternal(origin, eventName, params, trusted, immediate, time);
   }
}
