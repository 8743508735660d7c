/*
 * Stand-in for Google Play Services internals: EntryWriter, the protobuf-lite writer an extension entry goes to. Plain, compiles only.
 */
package app.ipc.protocol;

interface EntryWriter {
}
