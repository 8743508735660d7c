/*
 * Stand-in for Google Play Services internals: JavaType, the protobuf-lite field Java types. Plain, compiles only.
 */
package app.ipc.protocol;

enum JavaType {
    BYTE_STRING, MESSAGE, STRING
}
