/*
 * Stand-in for Google Play Services internals: LazyList, the protobuf-lite lazy string list interface. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.List;

interface LazyList extends List {
}
