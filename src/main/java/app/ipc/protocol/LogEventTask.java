/*
 * Queued task action that, when run, forwards an origin, an event name and a Bundle of parameters
 * to the proxy's logEvent.
 */
package app.ipc.protocol;

import android.os.Bundle;

final class LogEventTask extends Task.Action {
   private final Task task;
   private final String origin;
   private final String eventName;
   private final Bundle params;

   LogEventTask(Task task, String origin, String eventName, Bundle params) {
      task.super();
      this.task = task;
      this.origin = origin;
      this.eventName = eventName;
      this.params = params;
   }

   @Override
   final void run() {
      task.proxy.logEvent(origin, eventName, params);
   }
}
