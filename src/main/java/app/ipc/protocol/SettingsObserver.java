/*
 * ContentObserver that reports every content change to a ChangeListener, ignoring the selfChange
 * flag.
 */
package app.ipc.protocol;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
   private final ChangeListener listener;

   SettingsObserver(ChangeListener listener, Handler handler) {
      // With a null Handler, ContentObserver calls onChange directly on the thread that delivers
      // the notification, not on a chosen looper.
      super(null);
      this.listener = listener;
   }

   @Override
   public final void onChange(boolean selfChange) {
      this.listener.onChanged();
   }
}
