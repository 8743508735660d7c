/*
 * Stand-in for Google Play Services internals: OutputException, the protobuf-nano out-of-space exception. Plain, compiles only.
 */
package app.ipc.protocol;

public class OutputException extends ParseException {
}
