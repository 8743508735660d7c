/*
 * Stand-in for Google Play Services internals: GrowableList, marker of the protobuf-lite primitive lists. Plain, compiles only.
 */
package app.ipc.protocol;

interface GrowableList {
}
