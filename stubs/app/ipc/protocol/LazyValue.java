/*
 * Stand-in for Google Play Services internals: LazyValue, a protobuf-lite lazily parsed field value. Plain, compiles only.
 */
package app.ipc.protocol;

class LazyValue {
}
