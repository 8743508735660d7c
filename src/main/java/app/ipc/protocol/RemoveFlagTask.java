/*
 * Queued task action that registers a result listener with the proxy under a name. If the action
 * times out, the listener gets a null result.
 */
package app.ipc.protocol;

final class RemoveFlagTask extends Task.Action {
   private final Task task;
   private final String name;
   private final Task.ResultCallback listener;

   RemoveFlagTask(Task task, String name, Task.ResultCallback listener) {
      task.super();
      this.task = task;
      this.name = name;
      this.listener = listener;
   }

   @Override
   final void run() {
      task.proxy.registerListener(name, listener);
   }

   @Override
   protected final void onTimeout() {
      listener.onResult(null);
   }
}
