/*
 * Stand-in for Google Play Services internals: Collection, the protobuf-lite field collection kinds. Plain, compiles only.
 */
package app.ipc.protocol;

enum Collection {
    MAP, SCALAR, VECTOR
}
