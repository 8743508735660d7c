/*
 * Stand-in for Google Play Services internals: ByteSequence, the protobuf-lite byte string base. Plain, compiles only.
 */
package app.ipc.protocol;

abstract class ByteSequence {
}
