/*
 * Stand-in for Google Play Services internals: break_.COn is ObjectHandles (ObjectWrapper) under an
 * obfuscated name; instanceof__5 is wrap and hands on to ObjectHandles.wrap. Used by the ads internals.
 */
package break_.break_.instanceof_.instanceof_.break_;

import app.ipc.protocol.internal.wrapper.ObjectHandle;
import app.ipc.protocol.internal.wrapper.ObjectHandles;

public final class COn {
    public static ObjectHandle instanceof__5(Object object) {
        return ObjectHandles.wrap(object);
    }
}
