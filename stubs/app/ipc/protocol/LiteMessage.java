/*
 * Stand-in for Google Play Services internals: LiteMessage, the protobuf-lite generated message, with its extendable form and extension descriptor. Plain, compiles only.
 */
package app.ipc.protocol;

abstract class LiteMessage implements ProtoMessage {
    static final class ExtensionDescriptor implements MessageType<ExtensionDescriptor> {
    }

    abstract static class WithExtensions extends LiteMessage {
        FieldSet<ExtensionDescriptor> extensions = new FieldSet<ExtensionDescriptor>();
    }
}
