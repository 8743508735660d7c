/*
 * Keeps undo state for list items on top of its base class. An item toggled once becomes pending:
 * the callback's new__2 view fades in and its instanceof__3 view is hidden. A second toggle
 * dismisses the item. volatile_ holds the pending positions, and default_ maps them to their
 * views. float_ and transient_ collect dismissed positions and views until final__2 flushes them
 * and renumbers the pending positions through coM1.
 */
package com.nhaarman.listviewanimations.itemmanipulation.this_.boolean_;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import lib.anim.core.AnimatorCompat;
import app.listview.ListViewAccessor;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class COn extends com.nhaarman.listviewanimations.itemmanipulation.this_.lPT5 {

    @NonNull
    private final Collection<Integer> volatile_ = new LinkedList<Integer>();

    @NonNull
    private final Map<Integer, View> default_ = new HashMap<Integer, View>();

    @NonNull
    private final List<Integer> float_ = new LinkedList<Integer>();

    @NonNull
    private final Collection<View> transient_ = new LinkedList<View>();

    @NonNull
    private final lPT5 void_;

    public COn(@NonNull final ListViewAccessor listViewAccessor, @NonNull final lPT5 callback) {
        super(listViewAccessor, callback);
        this.void_ = callback;
    }

    private void break__3(@NonNull final View view) {
        void_.instanceof__3(view).setVisibility(View.VISIBLE);
        void_.new__2(view).setVisibility(View.GONE);
    }

    private void this__4(@NonNull final View view) {
        void_.instanceof__3(view).setVisibility(View.GONE);

        View contentView = void_.new__2(view);
        contentView.setVisibility(View.VISIBLE);

        AnimatorCompat.ofFloat(contentView, "alpha", 0f, 1f).start();
    }

    /**
     * Dismisses every item whose undo is still pending.
     */
    public void const_() {
        // Each final_ call here queues the view and its position in transient_ and float_ for the
        // next flush.
        for (final int pos : volatile_) {
            final_(default_.get(pos), pos);
        }
    }

    @Override
    protected void final__2() {
        // The flush runs only when for_() and instanceof__8() both return 0; otherwise the
        // collected batch waits for a later call.
        if (for_() == 0 && instanceof__8() == 0) {
            instanceof__3(transient_);
            instanceof__4(float_);
            // Example: pending {2, 5} with position 3 dismissed gives {2, 4}, and a pending
            // position that is itself in float_ is dropped.
            final Collection<Integer> modifiedPendingUndoPositions = coM1.instanceof__2(volatile_, float_);
            volatile_.clear();
            volatile_.addAll(modifiedPendingUndoPositions);
            // The batch is cleared only after the base-class calls above have received it.
            transient_.clear();
            float_.clear();
        }
    }

    @Override
    protected void final_(@NonNull final View view, final int position) {
        super.final_(view, position);
        transient_.add(view);
        float_.add(position);
        void_.new__3(view, position);
    }

    @Override
    protected boolean goto__2(@NonNull final View view, final int position) {
        return volatile_.contains(position);
    }

    /**
     * There is a pending undo
     *
     * @return true if there are undo operations pending
     */
    public boolean implements_() {
        return !volatile_.isEmpty();
    }

    @Override
    protected void instanceof__12(@NonNull final View view, final int position) {
        final__2();
    }

    @Override
    protected void new__6(@NonNull final View view) {
        super.new__6(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height 0 collapses the item's layout slot after super.new__6 has handled the view.
        lp.height = 0;
        view.setLayoutParams(lp);
    }

    /**
     * Toggle undo for view at position.
     *
     * @param view     The view to toggle.
     * @param position The position of the view to toggle.
     */
    @Override
    protected void new__7(@NonNull final View view, final int position) {
        // A pending item toggled again is dismissed; otherwise the item becomes pending.
        if (volatile_.contains(position)) {
            // Collection.remove takes an Object, so position is boxed and removed by value, not by
            // index.
            volatile_.remove(position);
            default_.remove(position);
            final_(view, position);
            break__3(view);
        } else {
            volatile_.add(position);
            default_.put(position, view);
            void_.instanceof__4(view, position);
            this__4(view);
            new__6(view);
        }
    }

    @Override
    protected void this__3(final int position) {
        // The position joins the batch without a view, and then a flush is tried.
        float_.add(position);
        final__2();
    }

}
