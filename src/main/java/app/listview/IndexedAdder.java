/*
 * Callback that inserts one element of type T at a given item index.
 */
package app.listview;

public interface IndexedAdder<T> {
    void add(int atItem, T element);
}
