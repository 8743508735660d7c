/*
 * Stand-in for Google Play Services internals: MapEntryInfo, protobuf-lite map entry metadata. Plain, compiles only.
 */
package app.ipc.protocol;

class MapEntryInfo<K, V> {
}
