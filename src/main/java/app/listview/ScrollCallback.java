/*
 * Receives horizontal and vertical scroll deltas after a scroll.
 */
package app.listview;

public interface ScrollCallback {
    void onScrolled(int dx, int dy);
}
