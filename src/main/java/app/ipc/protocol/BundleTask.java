/*
 * Task that sends a Bundle and a callback to the owner's service, and completes the callback with
 * null when onError runs.
 */
package app.ipc.protocol;

import android.os.Bundle;

final class BundleTask extends Task.Base
{
  private final Task owner;
  private final Bundle extras;
  private final Task.Callback callback;

  BundleTask(Task owner, Bundle extras, Task.Callback callback)
  {
    // Binds this inner Base to the owner instance.
    owner.super();
    this.owner = owner;
    this.extras = extras;
    this.callback = callback;
  }

  @Override
  final void run()
  {
    owner.service.dispatchBundle(extras, callback, listener);
  }

  @Override
  protected final void onError()
  {
    callback.onResult(null);
  }
}
