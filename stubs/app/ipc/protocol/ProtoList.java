/*
 * Stand-in for Google Play Services internals: ProtoList, the protobuf-lite mutable list (Internal.ProtobufList). Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.List;

interface ProtoList extends List {
    ProtoList mutableCopyWithCapacity(int capacity);

    boolean isMutable();

    void makeImmutable();
}
