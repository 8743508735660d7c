/*
 * Stand-in for Google Play Services internals: ProtoMap, the protobuf-lite map field (MapFieldLite). Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.LinkedHashMap;

class ProtoMap extends LinkedHashMap {
    static ProtoMap getEmptyMapInstance() {
        return null;
    }

    ProtoMap mutableCopy() {
        return null;
    }

    boolean isMutable() {
        return true;
    }

    void makeImmutable() {
    }

    void mergeFrom(ProtoMap other) {
    }
}
