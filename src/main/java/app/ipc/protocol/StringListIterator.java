/*
 * Read-only ListIterator over the strings of a StringList, starting at a given position: moves and
 * index queries go straight to the backing list's own iterator, and add, remove and set always
 * throw UnsupportedOperationException.
 */
package app.ipc.protocol;

import java.util.ListIterator;

 final  class  StringListIterator  implements  ListIterator<Object>{
    private final StringList outer;
    private final int index;
    private ListIterator<String> iterator;

    StringListIterator(StringList stringList, int index) {
        super();
        this.outer = stringList;
        this.index = index;
        // The iterator is created once here, so the start index must lie between 0 and the list
        // size, or List.listIterator throws IndexOutOfBoundsException.
        this.iterator = this.outer.list.listIterator(this.index);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final  Object previous() {
        return (String) this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    /**
     * Refusing mutation means the backing list cannot be changed through this iterator.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
