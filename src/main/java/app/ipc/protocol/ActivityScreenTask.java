/*
 * Queued task action that, when run, reports the activity's screen name to the tracker's task
 * proxy as the current screen, along with the timestamp this action inherits.
 */
package app.ipc.protocol;

import android.app.Activity;

import app.ipc.util.ScreenNames;

final class ActivityScreenTask extends Task.Action {
   private final Task.ActivityTracker tracker;
   private final Activity activity;

   ActivityScreenTask(Task.ActivityTracker tracker, Activity activity) {
      tracker.task.super();
      this.tracker = tracker;
      this.activity = activity;
   }

   @Override
   final void run() {
      tracker.task.proxy.setCurrentScreen(ScreenNames.getScreenName(activity), timestamp);
   }
}
