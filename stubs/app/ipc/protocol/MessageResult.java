/*
 * Stand-in for Google Play Services internals: MessageResult is the protobuf-nano message base under another name; MessageBuilder does the job. Plain, compiles only.
 */
package app.ipc.protocol;

public abstract class MessageResult extends MessageBuilder {
}
