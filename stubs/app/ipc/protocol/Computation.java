/*
 * Stand-in for Google Play Services internals: Computation, the callable that BinderUtils runs.
 * Plain, compiles only.
 */
package app.ipc.protocol;

public interface Computation<V> {
    V compute();
}
