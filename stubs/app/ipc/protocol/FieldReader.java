/*
 * Stand-in for Google Play Services internals: FieldReader, the protobuf-lite field reader a CodedReader gives out. Plain, compiles only.
 */
package app.ipc.protocol;

public class FieldReader {
}
