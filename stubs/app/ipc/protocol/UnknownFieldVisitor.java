/*
 * Stand-in for Google Play Services internals: UnknownFieldVisitor, the protobuf-lite unknown-field schema. Plain, compiles only.
 */
package app.ipc.protocol;

abstract class UnknownFieldVisitor<UT, UB> {
}
