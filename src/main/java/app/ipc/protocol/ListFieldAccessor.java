/*
 * Manages repeated-field lists stored at raw offsets inside message objects. Before writing, a
 * field is made mutable by replacing empty, unmodifiable, lazy or frozen lists with writable
 * copies, and each new list is stored back at the same offset. mergeLists appends one message's
 * list onto another's, and makeImmutable freezes or wraps the field so later reads can't change
 * it.
 */
package app.ipc.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ListFieldAccessor extends ListSchema {
   /**
    * Class of the JDK wrapper returned by Collections.unmodifiableList, used to recognise lists
    * that makeImmutable has wrapped.
    */
   private static final Class<?> UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

   ListFieldAccessor() {
   }

   @SuppressWarnings("unchecked")
   private static <E> List<E> getList(Object message, long offset) {
      return (List<E>) MemoryAccess.getObject(message, offset);
   }

   @Override
   final <L> List<L> mutableList(Object message, long offset) {
      // Leaves room for 10 more elements than the list currently holds.
      return mutableListForRead(message, offset, /* capacity= */ 10);
   }

   @SuppressWarnings("unchecked")
   private static <L> List<L> mutableListForRead(Object message, long offset, int additionalCapacity) {
      List<L> list = getList(message, offset);
      // An empty field is replaced by a new list of the same kind, sized only to
      // additionalCapacity, so a shared empty default is never written into.
      if (list.isEmpty()) {
         if (list instanceof LazyField) {
            list = new LazyArrayList(additionalCapacity);
         }

         else if (list instanceof GrowableList && list instanceof ProtoList) {
            list = ((ProtoList) list).mutableCopyWithCapacity(additionalCapacity);
         }
         else {
            list = new ArrayList<L>(additionalCapacity);
         }
         MemoryAccess.putObject(message, offset, list);
         return list;

      } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
         List<L> newList = new ArrayList<L>(list.size() + additionalCapacity);
         newList.addAll(list);
         list = newList;
         MemoryAccess.putObject(message, offset, list);
         return list;

      } else if (list instanceof LazyList) {
         LazyArrayList newList = new LazyArrayList(list.size() + additionalCapacity);
         newList.addAll((LazyList) list);
         list = newList;
         MemoryAccess.putObject(message, offset, list);
         return list;
      } else if ((list instanceof GrowableList) && (list instanceof ProtoList)) {
         ProtoList protoList = (ProtoList) list;
         // A ProtoList that is still mutable is returned as is, without copying.
         if (protoList.isMutable()) {
            return list;
         }
         ProtoList mutableCopy = protoList.mutableCopyWithCapacity(list.size() + additionalCapacity);
         MemoryAccess.putObject(message, offset, mutableCopy);
         return mutableCopy;
      }
      // Any other list type is returned unchanged and is treated as writable.
      return list;
   }

   @SuppressWarnings("unchecked")
   @Override
   final <E> void mergeLists(Object destMessage, Object srcMessage, long offset) {
      List<E> src = getList(srcMessage, offset);
      // Makes the destination writable with room for all source elements.
      List<E> dst = mutableListForRead(destMessage, offset, src.size());
      int dstSize = dst.size();
      int srcSize = src.size();
      // Copies only when both sides have elements; an empty side needs no copy.
      if (dstSize > 0 && srcSize > 0) {
         dst.addAll(src);
      }
      // If the destination was empty, the source list object itself is stored, so both messages
      // then share one list. For example, dst [] and src [a] leave dest holding src's list.
      List<E> mergedList = dstSize > 0 ? dst : src;
      MemoryAccess.putObject(destMessage, offset, mergedList);
   }

   @SuppressWarnings("unchecked")
   @Override
   final void makeImmutable(Object message, long offset) {
      List<?> list = (List<?>) MemoryAccess.getObject(message, offset);
      // A lazy list is swapped for its copyForWrite result, which is then stored.
      if (list instanceof LazyField) {
         list = ((LazyField) list).copyForWrite();
      } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
         // Already an immutable list, skip the code below.
         return;
      } else if (list instanceof GrowableList && list instanceof ProtoList) {
         // ProtoLists are frozen in place, so there is nothing to store back.
         ProtoList protoList = (ProtoList) list;
         if (protoList.isMutable()) {
            protoList.makeImmutable();
         }
         return;
      } else {
         // Other lists are wrapped, and the wrapper replaces the field.
         list = Collections.unmodifiableList(list);
      }
      MemoryAccess.putObject(message, offset, list);
   }
}
