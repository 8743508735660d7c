/*
 * Queued task action that unregisters a result listener from the proxy. On timeout it sends the
 * listener a null result.
 */
package app.ipc.protocol;

final class RemoveKeyTask extends Task.Action {
   private final Task.ResultCallback listener;
   private final Task task;

   RemoveKeyTask(Task task, Task.ResultCallback listener) {
      task.super();
      this.task = task;
      this.listener = listener;
   }

   @Override
   final void run() {
      task.proxy.unregisterListener(listener);
   }

   @Override
   protected final void onTimeout() {
      listener.onResult(null);
   }
}
