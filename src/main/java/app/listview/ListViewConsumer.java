/*
 * Operation that acts on a list through a ListViewAccessor.
 */
package app.listview;

public interface ListViewConsumer {
    void applyTo(ListViewAccessor accessor);
}
