/*
 * A base RecyclerView adapter that serves rows from an Android Cursor. It keeps one current
 * cursor, moves it to the requested position before binding or reading an id, and hands it to
 * subclasses through bindView. A DataSetObserver on the current cursor sets dataValid and
 * refreshes the list when the cursor's data changes or is invalidated. swapCursor moves that
 * observer from the old cursor to the new one. An optional empty view is shown or hidden from the
 * cursor's row count.
 */
package media.picker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private Context context;
    private Cursor cursor;
    private DataSetObserver changeObserver;
    private boolean dataValid;
    /**
     * Index of the "_id" column, or -1 when there is no cursor; getItemId reads through it.
     */
    private int idColumn;
    private boolean emptyHidden;
    private View emptyView;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        this.dataValid = cursor != null;
        // Here a missing "_id" column gives -1 rather than an exception.
        this.idColumn = dataValid ? this.cursor.getColumnIndex("_id") : -1;
        this.changeObserver = new ChangeObserver();
        if (this.cursor != null) {
            this.cursor.registerDataSetObserver(changeObserver);
        }
    }

    public abstract void bindView(VH vh, Cursor cursor);

    public boolean getEmptyHidden() {
        return this.emptyHidden;
    }

    /**
     * Returns the shared cursor moved to row i, not a copy, so its values must be read before
     * anything else moves it. An out-of-range i leaves the cursor off every row.
     */
    public Cursor getItem(int i) {
        if (this.cursor != null) {
            this.cursor.moveToPosition(i);
            return this.cursor;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (this.dataValid && this.cursor != null) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 when the data is invalid or the row cannot be reached.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(i)) {
            return this.cursor.getLong(this.idColumn);
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // Binding with invalid data or an unreachable row throws instead of showing a stale row.
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        } else if (this.cursor.moveToPosition(i)) {
            bindView(vh, this.cursor);
        } else {
            throw new IllegalStateException("couldn't move cursor to position " + i);
        }
    }

    /**
     * Unlike swapCursor, this closes the previous cursor. Nothing is closed when the same cursor
     * is passed, since swapCursor then returns null.
     */
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = swapCursor(newCursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public Context getContext() {
        return this.context;
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public void setEmptyHidden(boolean hidden) {
        this.emptyHidden = hidden;
        if (this.emptyView != null) {
            // The empty view shows only when it is not hidden and there are no items.
            boolean showEmpty = true;
            View view = this.emptyView;
            if (hidden || getItemCount() != 0) {
                showEmpty = false;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            view.setVisibility(showEmpty ? 0 : 8);
        }
    }

    // Returns the previous cursor, or null when the same cursor is passed in.
    public Cursor swapCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;
        if (newCursor == oldCursor) {
            return null;
        }
        // The observer moves to the new cursor, so later changes in the old one no longer refresh
        // this adapter.
        if (!(oldCursor == null || this.changeObserver == null)) {
            oldCursor.unregisterDataSetObserver(this.changeObserver);
        }
        this.cursor = newCursor;
        if (this.cursor != null) {
            if (this.changeObserver != null) {
                this.cursor.registerDataSetObserver(this.changeObserver);
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the new cursor has no
            // "_id" column.
            this.idColumn = newCursor.getColumnIndexOrThrow("_id");
            this.dataValid = true;
        } else {
            this.idColumn = -1;
            this.dataValid = false;
        }
        notifyDataSetChanged();
        if (this.emptyView != null) {
            // 0 is VISIBLE and 4 is INVISIBLE. The empty view shows for a null or empty cursor and
            // otherwise keeps its space.
            this.emptyView.setVisibility((newCursor == null || newCursor.getCount() == 0) ? 0 : 4);
        }
        return oldCursor;
    }

    /**
     * Reacts to notifications from the registered cursor. After an invalidation, getItemCount()
     * reports 0 and onBindViewHolder throws until a later onChanged arrives.
     */
    private class ChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            CursorRecyclerAdapter.this.dataValid = true;
            CursorRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            CursorRecyclerAdapter.this.dataValid = false;
            CursorRecyclerAdapter.this.notifyDataSetChanged();
        }
    }
}
