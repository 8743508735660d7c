/*
 * Queued task action that passes its name and inherited timestamp to the proxy's
 * setMinimumSessionDuration when run.
 */
package app.ipc.protocol;

final class ClearKeyTask extends Task.Action {
   private final Task task;
   private final String name;

   ClearKeyTask(Task task, String name) {
      task.super();
      this.task = task;
      this.name = name;
   }

   @Override
   final void run() {
      task.proxy.setMinimumSessionDuration(name, timestamp);
   }
}
