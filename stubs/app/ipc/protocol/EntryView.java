/*
 * Stand-in for Google Play Services internals: EntryView, a map entry whose value is parsed lazily (protobuf-lite). Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.Map;

class EntryView<K> {
    EntryView(Map.Entry<K, ?> entry) {
    }
}
