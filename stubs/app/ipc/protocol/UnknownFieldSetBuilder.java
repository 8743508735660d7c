/*
 * Stand-in for Google Play Services internals: UnknownFieldSetBuilder, the protobuf-lite unknown-field builder. Plain, compiles only.
 */
package app.ipc.protocol;

class UnknownFieldSetBuilder {
}
