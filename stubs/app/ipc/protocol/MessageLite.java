/*
 * Stand-in for Google Play Services internals: MessageLite, the protobuf-lite message interface. Plain, compiles only.
 */
package app.ipc.protocol;

interface MessageLite {
}
