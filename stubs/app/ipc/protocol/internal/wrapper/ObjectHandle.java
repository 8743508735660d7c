/*
 * Stand-in for Google Play Services internals: ObjectHandle, an object wrapped for a binder call
 * (IObjectWrapper). Plain, compiles only.
 */
package app.ipc.protocol.internal.wrapper;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
}
