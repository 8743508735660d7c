/*
 * Stand-in for Google Play Services internals: ObjectHandles.wrap wraps an object for a binder call
 * (ObjectWrapper.wrap); app.ipc.wrapper.Wrapper is the same under another name. Plain, compiles
 * only: wraps nothing.
 */
package app.ipc.protocol.internal.wrapper;

public class ObjectHandles {
    public static ObjectHandle wrap(Object object) {
        return null;
    }
}
