/*
 * Adapts any AbsListView to the ListViewAccessor interface, so that helpers such as ListViewHelper
 * can work on lists and grids alike. Each method passes straight through to the wrapped view,
 * except the header count, which only a ListView can report.
 */
package app.listview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AbsListViewWrapper implements ListViewAccessor {
    private final AbsListView listView;

    public AbsListViewWrapper(final AbsListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public int getFirstVisiblePosition() {
        return listView.getFirstVisiblePosition();
    }

    @Override
    public int getHeaderViewsCount() {
        int headerViewsCount = 0;

        // Only ListView supports header views. For other AbsListView subclasses, such as GridView,
        // the count stays 0, so adjusted positions equal raw positions.
        if (listView instanceof ListView) headerViewsCount = ((ListView) listView).getHeaderViewsCount();

        return headerViewsCount;
    }

    @Override
    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    @Override
    public int getCount() {
        return listView.getCount();
    }

    @Override
    public int getLastVisiblePosition() {
        return listView.getLastVisiblePosition();
    }

    @Override
    public int getPositionForView(View view) {
        return listView.getPositionForView(view);
    }

    @Override
    public View getChildAt(int i) {
        return listView.getChildAt(i);
    }

    /**
     * Narrows the interface's ViewGroup return type to AbsListView and returns the wrapped
     * instance itself.
     */
    @Override
    public AbsListView getListView() {
        return listView;
    }

    @Override
    public int getChildCount() {
        return listView.getChildCount();
    }

    @Override
    public void smoothScrollBy(int distance, final int duration) {
        listView.smoothScrollBy(distance, duration);
    }
}
