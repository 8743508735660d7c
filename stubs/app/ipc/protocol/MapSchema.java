/*
 * Stand-in for Google Play Services internals: MapSchema, the protobuf-lite map-field schema. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.Map;

interface MapSchema {
    Map<?, ?> toMap(Object message);

    Map<?, ?> asMapForRead(Object map);

    Object newEmptyMap(Object map);

    int getSerializedSize(int number, Object mapField, Object target);

    Object mergeFrom(Object targetMap, Object sourceMap);

    MapEntryInfo<?, ?> forMapMetadata(Object mapDefaultEntry);

    boolean isImmutable(Object map);

    Object makeImmutable(Object map);
}
