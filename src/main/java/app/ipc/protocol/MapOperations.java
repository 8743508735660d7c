/*
 * MapSchema for fields backed by ProtoMap, doing casts, merging, and freezing or checking maps in
 * place. Every method casts its argument, so anything other than a ProtoMap throws
 * ClassCastException.
 */
package app.ipc.protocol;

import java.util.Iterator;
import java.util.Map;

final class MapOperations implements MapSchema {
   @Override
   public final Map<?, ?> toMap(Object message) {
      return (ProtoMap) message;
   }

   @Override
   public final Map<?, ?> asMapForRead(Object map) {
      return (ProtoMap) map;
   }

   @Override
   public final Object newEmptyMap(Object map) {
      // The argument is ignored; each call returns a new mutable copy of the shared empty map.
      return ProtoMap.getEmptyMapInstance().mutableCopy();
   }


   @Override
   public final int getSerializedSize(int number, Object mapField, Object target) {
      ProtoMap map = (ProtoMap) mapField;
      // An empty map adds no bytes to the serialized size.
      if (map.isEmpty()) {
         return 0;
      }
      Iterator iterator = map.entrySet().iterator();
      if (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         entry.getKey();
         entry.getValue();
         throw new NoSuchMethodError();
      }
      return 0;
   }

   @Override
   public final Object mergeFrom(Object targetMap, Object sourceMap) {
      ProtoMap t = (ProtoMap) targetMap;
      ProtoMap s = (ProtoMap) sourceMap;
      // An empty source leaves the target untouched, even if it is frozen. Otherwise a frozen
      // target is first copied, so callers must keep the returned map rather than the one they
      // passed.
      if (!s.isEmpty()) {
         if (!t.isMutable()) {
            t = t.mutableCopy();
         }
         t.mergeFrom(s);
      }
      return t;
   }


   @Override
   public final MapEntryInfo<?, ?> forMapMetadata(Object mapDefaultEntry) {
      throw new NoSuchMethodError();
   }

   @Override
   public final boolean isImmutable(Object object) {
      return !((ProtoMap) object).isMutable();
   }

   @Override
   public final Object makeImmutable(Object object) {
      ((ProtoMap) object).makeImmutable();
      return object;
   }
}
