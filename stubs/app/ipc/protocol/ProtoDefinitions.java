/*
 * Stand-in for Google Play Services internals: ProtoDefinitions, a protobuf-lite definitions holder with its Kind message. Plain, compiles only.
 */
package app.ipc.protocol;

final class ProtoDefinitions {
    static final class Kind implements MessageLite {
    }
}
