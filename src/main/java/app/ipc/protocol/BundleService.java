/*
 * Binder interface with one call that sends a Bundle and returns a Bundle.
 */
package app.ipc.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface
{
  public abstract Bundle sendBundle(Bundle bundle);
}
