/*
 * Contract that maps a slice of a byte array, given by offset and length, to a byte array.
 */
package app.ipc.protocol;

interface ByteTransformer {
    byte[] transform(byte[] data, int offset, int length);
}
