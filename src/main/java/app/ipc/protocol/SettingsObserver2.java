package app.ipc.protocol;

import android.database.ContentObserver;
import android.os.Handler;

/** Observes content changes and triggers {@link FlagBase#update()}. */
final class SettingsObserver2 extends ContentObserver {

  /**
   * Constructs a new SettingsObserver2.
   *
   * @param context the owner of this observer (unused).
   * @param handler the handler (unused; callbacks are not posted to a handler).
   */
  SettingsObserver2(final SettingsOwner context, final Handler handler) {
    // Passing null ignores the handler: onChange runs directly on whichever thread delivers the
    // change.
    super(null);
  }

  @Override
  public void onChange(final boolean selfChange) {
    FlagBase.update();
  }
}
