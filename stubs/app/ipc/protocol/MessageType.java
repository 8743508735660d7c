/*
 * Stand-in for Google Play Services internals: MessageType, the protobuf-lite field descriptor a MessageCodec is typed by. Plain, compiles only.
 */
package app.ipc.protocol;

interface MessageType<T> {
}
