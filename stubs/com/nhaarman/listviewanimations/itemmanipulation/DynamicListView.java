/*
 * Stand-in for ListViewAnimations' DynamicListView: a ListView whose rows are reordered by dragging.
 * enableDragAndDrop() turns drag and drop on; instanceof__3() is the library's
 * disableSwipeToDismiss, a no-op here (no swipe is wired). startDragging(position) picks up that row;
 * while the finger moves, the dragged row is swapped with each row it passes through the adapter's
 * app.listview.ScrollCallback.onScrolled(from, to) (the library's Swappable), and on release
 * OnItemMovedListener.onItemMoved(original, new) reports the move. No hover image is drawn.
 */
package com.nhaarman.listviewanimations.itemmanipulation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;

import app.listview.AbsListViewWrapper;
import app.listview.ListViewHelper;
import app.listview.ScrollCallback;

public class DynamicListView extends ListView {

    private final AbsListViewWrapper wrapper = new AbsListViewWrapper(this);

    private boolean dragAndDropEnabled;

    private OnItemMovedListener onItemMovedListener;

    // -1 while no row is dragged.
    private int originalPosition = -1;

    private int mobilePosition;

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDragAndDrop() {
        dragAndDropEnabled = true;
    }

    public void instanceof__3() {
    }

    public void setOnItemMovedListener(OnItemMovedListener onItemMovedListener) {
        this.onItemMovedListener = onItemMovedListener;
    }

    public void startDragging(int position) {
        if (dragAndDropEnabled) {
            originalPosition = position;
            mobilePosition = position;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (originalPosition == -1) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(positionAt(event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drop();
                // The pressed row and the list forget the gesture.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                break;
        }
        return true;
    }

    private int positionAt(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom()) {
                return ListViewHelper.getAdjustedPosition(wrapper, child);
            }
        }
        return -1;
    }

    private void moveTo(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        while (mobilePosition != position) {
            int next = mobilePosition + (position > mobilePosition ? 1 : -1);
            ((ScrollCallback) adapter).onScrolled(mobilePosition, next);
            mobilePosition = next;
        }
    }

    private void drop() {
        int from = originalPosition;
        originalPosition = -1;
        if (from != mobilePosition && onItemMovedListener != null) {
            onItemMovedListener.onItemMoved(from, mobilePosition);
        }
    }
}
