/*
 * Stand-in for Google Play Services internals: AbstractProtobufList, the protobuf-lite list base. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.AbstractList;

abstract class AbstractProtobufList extends AbstractList {
    void ensureMutable() {
    }

    public void makeImmutable() {
    }

    public boolean isMutable() {
        return true;
    }
}
