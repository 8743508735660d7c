/*
 * Stand-in for Google Play Services internals: ProtoMessage, the message type a CodedReader reads. Plain, compiles only.
 */
package app.ipc.protocol;

public interface ProtoMessage {
}
