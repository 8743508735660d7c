/*
 * Stand-in for Google Play Services internals: ListSchema, the protobuf-lite list-field schema base. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.List;

abstract class ListSchema {
    abstract <L> List<L> mutableList(Object message, long offset);

    abstract <E> void mergeLists(Object destMessage, Object srcMessage, long offset);

    abstract void makeImmutable(Object message, long offset);
}
