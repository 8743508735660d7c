/*
 * Stand-in for Google Play Services internals: LazyArrayList, the protobuf-lite lazy string list. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.ArrayList;

class LazyArrayList extends ArrayList {
    LazyArrayList(int capacity) {
        super(capacity);
    }
}
