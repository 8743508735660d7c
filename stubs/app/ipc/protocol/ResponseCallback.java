/*
 * Stand-in for Google Play Services internals: ResponseCallback, the bundle receiver callback
 * (IBundleReceiver) handed to the measurement service. Plain, compiles only.
 */
package app.ipc.protocol;

import android.os.IInterface;

public interface ResponseCallback extends IInterface {
}
