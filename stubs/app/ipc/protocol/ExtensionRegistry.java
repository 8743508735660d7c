/*
 * Stand-in for Google Play Services internals: ExtensionRegistry, the protobuf-lite extension registry. Plain, compiles only.
 */
package app.ipc.protocol;

public class ExtensionRegistry {
}
