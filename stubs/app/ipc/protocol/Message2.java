/*
 * Stand-in for Google Play Services internals: Message2, a protobuf-lite message interface. Plain, compiles only.
 */
package app.ipc.protocol;

interface Message2 {
}
