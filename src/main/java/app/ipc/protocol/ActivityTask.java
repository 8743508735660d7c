/*
 * When run, passes the given activity, wrapped, to the outer task's service together with the
 * inherited receiver.
 */
package app.ipc.protocol;

import android.app.Activity;

import app.ipc.wrapper.Wrapper;

final class ActivityTask extends Task.Base
{
  private final Task.Scheduled pendingTask;
  private final Activity activity;

  ActivityTask(Task.Scheduled pendingTask, Activity activity)
  {
    // The qualified super call binds this inner Base to pendingTask's outer instance.
    pendingTask.outer.super();
    this.pendingTask = pendingTask;
    this.activity = activity;
  }

  @Override
  final void run()
  {
    pendingTask.outer.service.dispatchActivity(Wrapper.wrap(activity), receiver);
  }
}
