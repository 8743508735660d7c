/*
 * Growable list of primitive ints that keeps values in an int array and boxes them only at the
 * List boundary. Elements live in array[0, size); the array may be longer than size, and adding to
 * a full array replaces it with a larger one. Every mutator calls ensureMutable first, so a list
 * frozen by makeImmutable rejects changes. equals and hashCode look only at the live elements.
 */
package app.ipc.protocol;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class IntArrayList extends AbstractProtobufList implements ProtoList, GrowableList, RandomAccess {
   static {
      new IntArrayList().makeImmutable();
   }

   /**
    * Backing storage; slots at index size and above are spare capacity and are never read as
    * elements.
    */
   private int[] array;
   private int size;

   /** Constructs a new mutable {@code IntArrayList} with default capacity. */
   IntArrayList() {
      this(new int[10], 0);
   }

   /**
    * Constructs a new mutable {@code IntArrayList} backed by the given array and holding
    * {@code size} elements.
    */
   private IntArrayList(int[] other, int size) {
      array = other;
      this.size = size;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Any other kind of list is compared by the superclass's element-by-element rules.
      if (!(o instanceof IntArrayList)) {
         return super.equals(o);
      }
      IntArrayList other = (IntArrayList) o;
      if (size != other.size) {
         return false;
      }
      final int[] arr = other.array;

      // Only the first size slots are compared, so two lists with different capacities but the
      // same elements are equal.
      for (int i = 0; i < size; i++) {
         if (array[i] != arr[i]) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = 1;

      // Matches List.hashCode for boxed ints, e.g. [1, 2] gives 31*1+1 = 32, then 31*32+2 = 994.
      for (int i = 0; i < size; i++) {
         result = (31 * result) + array[i];
      }

      return result;
   }

   @Override
   public ProtoList mutableCopyWithCapacity(int capacity) {
      // A capacity equal to size is allowed. Arrays.copyOf pads the new slots with zeros, and the
      // copy keeps the current size.
      if (capacity < size) {
         // Can't shrink.
         throw new IllegalArgumentException();
      }

      return new IntArrayList(Arrays.copyOf(array, capacity), size);
   }

   private void checkIndex(int index) {
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
      }
   }

   private String outOfBoundsMessage(int index) {
      return "Index:" + index + ", Size:" + size;
   }

   @Override
   public boolean remove(Object o) {
      ensureMutable();
      for (int i = 0; i < size; i++) {
         // o is compared with the boxed Integer, so a Long such as 1L never matches, and a null o
         // throws NullPointerException. Only the first match is removed.
         if (o.equals(array[i])) {
            System.arraycopy(array, i + 1, array, i, size - i - 1);
            size--;
            modCount++;
            return true;
         }
      }
      return false;
   }

   @Override
   public Object remove(int index) {
      ensureMutable();
      checkIndex(index);
      int value = array[index];
      // Removing the last element needs no shift; the stale value stays in the now-spare slot.
      if (index < size - 1) {
         System.arraycopy(array, index + 1, array, index, size - index - 1);
      }
      size--;
      modCount++;
      return value;
   }

   @Override
   protected void removeRange(int fromIndex, int toIndex) {
      ensureMutable();
      if (toIndex < fromIndex) {
         throw new IndexOutOfBoundsException("toIndex < fromIndex");
      }

      // Slides the tail down over the removed range, e.g. size 5 and range [1, 3) move elements 3
      // and 4 to slots 1 and 2, leaving size 3.
      System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
      size -= (toIndex - fromIndex);
      modCount++;
   }

   @Override
   public int size() {
      return size;
   }

   public int getInt(int index) {
      checkIndex(index);
      return array[index];
   }

   @Override
   public Object get(int index) {
      return getInt(index);
   }

   @Override
   public void add(int index, Object element) {
      // The cast and unboxing mean a non-Integer element throws ClassCastException and a null
      // throws NullPointerException.
      addInt(index, (Integer) element);
   }

   public void addInt(int element) {
      addInt(size, element);
   }

   private void addInt(int index, int element) {
      ensureMutable();
      // index == size is allowed and appends.
      if (index < 0 || index > size) {
         throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
      }

      // When the array is full, the new capacity is size*3/2 + 1, e.g. 10 grows to 16. The value
      // is copied around the gap in one pass instead of resizing and then shifting.
      if (size < array.length) {
         // Shift everything over to make room
         System.arraycopy(array, index, array, index + 1, size - index);
      } else {
         // Resize to 1.5x the size
         int[] newArray = new int[((size * 3) / 2) + 1];

         // Copy the first part directly
         System.arraycopy(array, 0, newArray, 0, index);

         // Copy the rest shifted over by one to make room
         System.arraycopy(array, index, newArray, index + 1, size - index);
         array = newArray;
      }

      array[index] = element;
      size++;
      modCount++;
   }

   @Override
   public Object set(int index, Object element) {
      // Unboxing comes before ensureMutable, so a bad element fails with a cast or null error even
      // on a frozen list. set does not change modCount, because the structure is unchanged.
      int value = (Integer) element;
      ensureMutable();
      checkIndex(index);
      int previousValue = array[index];
      array[index] = value;
      return previousValue;
   }

   @Override
   public boolean addAll(Collection collection) {
      ensureMutable();

      Internal.checkNotNull(collection);
      // Other collections go through the superclass's add-one-at-a-time path.
      if (!(collection instanceof IntArrayList)) {
         return super.addAll(collection);
      }

      IntArrayList list = (IntArrayList) collection;
      if (list.size == 0) {
         return false;
      }

      // Refuses sizes that would exceed Integer.MAX_VALUE instead of letting size + list.size wrap
      // negative.
      int overflow = Integer.MAX_VALUE - size;
      if (overflow < list.size) {
         // We can't actually represent a list this large.
         throw new OutOfMemoryError();
      }

      int newSize = size + list.size;
      // Bulk adds grow the array to exactly the new size, with no extra headroom.
      if (newSize > array.length) {
         array = Arrays.copyOf(array, newSize);
      }

      System.arraycopy(list.array, 0, array, size, list.size);
      size = newSize;
      modCount++;
      return true;
   }
}
