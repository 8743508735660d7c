/*
 * Stand-in for Google Play Services internals: LazyField, a protobuf-lite list that copies itself for writing. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.List;

interface LazyField {
    List copyForWrite();
}
