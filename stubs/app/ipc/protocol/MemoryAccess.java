/*
 * Stand-in for Google Play Services internals: MemoryAccess, protobuf-lite field access by offset (UnsafeUtil). Plain, compiles only.
 */
package app.ipc.protocol;

final class MemoryAccess {
    static Object getObject(Object target, long offset) {
        return null;
    }

    static void putObject(Object target, long offset, Object value) {
    }
}
