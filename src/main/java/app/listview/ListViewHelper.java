/*
 * Maps attached child views to adapter positions, subtracting header views so positions line up
 * with adapter indices.
 */
package app.listview;

import android.view.View;

public class ListViewHelper {

    /**
     * Adapter position of the given view, not counting header views.
     */
    public static int getAdjustedPosition(ListViewAccessor accessor, View view) {
        return accessor.getPositionForView(view) - accessor.getHeaderViewsCount();
    }

    /**
     * Scans attached children in order and returns the first one whose adjusted position equals
     * position, or null if none matches. With two headers, the child at list position 5 matches
     * position 3.
     */
    public static View findViewForPosition(ListViewAccessor accessor, int position) {
        View resultView = null;

        int childCount = accessor.getChildCount();

        for (int i = 0; i < childCount && resultView == null; ++i) {
            final View child = accessor.getChildAt(i);

            if (null != child) {
                int visualNudge = getAdjustedPosition(accessor, child);

                if (visualNudge == position) resultView = child;
            }
        }

        return resultView;
    }
}
