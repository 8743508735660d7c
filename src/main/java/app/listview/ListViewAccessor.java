/*
 * Read-only access to list state plus one scroll call, so list helpers need no concrete
 * AbsListView. AbsListViewWrapper implements it by delegation.
 */
package app.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface ListViewAccessor {

    int getFirstVisiblePosition();

    int getHeaderViewsCount();

    ListAdapter getAdapter();

    int getCount();

    int getLastVisiblePosition();

    int getPositionForView(View view);

    View getChildAt(int i);

    ViewGroup getListView();

    int getChildCount();

    void smoothScrollBy(int distance, int duration);
}
