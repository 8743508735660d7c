/*
 * Stand-in for Google Play Services internals: Detail, a protobuf-nano message (Record field 5). Plain, compiles only.
 */
package app.ipc.protocol;

public final class Detail extends BaseMessage<Detail> {
}
