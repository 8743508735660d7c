/*
 * Stand-in for Google Play Services internals: ExtensionRegistry, the protobuf-lite extension registry. Plain: nothing registers an extension, so none is found.
 */
package app.ipc.protocol;

public class ExtensionRegistry {
    Object find(ProtoMessage message, int number) {
        return null;
    }
}
