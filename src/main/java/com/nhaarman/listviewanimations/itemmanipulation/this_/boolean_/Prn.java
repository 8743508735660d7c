/*
 * Adapter wrapper that builds a COn for the list it is attached to and passes on the callback
 * given at construction. For lists other than DynamicListView, it also installs that COn as the
 * touch listener. setAbsListView must be called before items are shown, because getView refuses to
 * run without a list view.
 */
package com.nhaarman.listviewanimations.itemmanipulation.this_.boolean_;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import lib.listview.adapter.BaseAnimationAdapter;
import app.listview.ListViewAccessor;

public abstract class Prn extends BaseAnimationAdapter {

    private lPT5 boolean_;

    private COn this_;

    protected Prn(@NonNull final BaseAdapter adapter, @NonNull final lPT5 callback) {
        super(adapter);
        boolean_ = callback;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        if (getAbsListView() == null) {
            throw new IllegalArgumentException("Call setAbsListView() on this SwipeUndoAdapter before setAdapter()!");
        }

        return super.getView(position, convertView, parent);
    }

    @Override
    public void setAbsListView(@NonNull final ListViewAccessor listViewAccessor) {
        super.setAbsListView(listViewAccessor);
        // A new COn is made on every call, so any pending state held by an earlier one is dropped.
        this_ = new COn(listViewAccessor, boolean_);
        if (!(listViewAccessor.getListView() instanceof DynamicListView)) {
            listViewAccessor.getListView().setOnTouchListener(this_);
        }
    }

}
