/*
 * Stand-in for Google Play Services internals: ExtensionSource, the protobuf-lite field reader an extension is parsed from. Plain, compiles only.
 */
package app.ipc.protocol;

interface ExtensionSource {
}
