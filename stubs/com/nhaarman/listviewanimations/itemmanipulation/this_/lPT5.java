/*
 * Stand-in for ListViewAnimations' swipe-dismiss touch listener (obfuscated as itemmanipulation.this_.lPT5),
 * the base of the first commit's swipe-undo listener, with only the members that subclass uses. It tracks
 * no swipes (nothing in the app swipes rows): the counts stay 0, the dismiss hooks are for subclasses,
 * and restoring a view puts its alpha and translation back.
 */
package com.nhaarman.listviewanimations.itemmanipulation.this_;

import android.view.MotionEvent;
import android.view.View;

import java.util.Collection;
import java.util.List;

import app.listview.ListViewAccessor;

public abstract class lPT5 implements View.OnTouchListener {

    protected lPT5(ListViewAccessor listViewAccessor, COn callback) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    /** Active swipes. */
    protected int for_() {
        return 0;
    }

    /** Running dismiss animations. */
    protected int instanceof__8() {
        return 0;
    }

    /** Restores the presentation of the dismissed views. */
    protected void instanceof__3(Collection<View> views) {
        for (View view : views) {
            new__6(view);
        }
    }

    /** Reports the dismissed positions. */
    protected void instanceof__4(List<Integer> positions) {
    }

    /** Finishes the queued dismisses. */
    protected void final__2() {
    }

    /** Dismisses the view at position. */
    protected void final_(View view, int position) {
    }

    /** Whether a fling takes the view out of the data set. */
    protected boolean goto__2(View view, int position) {
        return true;
    }

    /** Called when the dismiss animation of the view ended. */
    protected void instanceof__12(View view, int position) {
    }

    /** Restores the view's presentation. */
    protected void new__6(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
    }

    /** Called after the view was flung out. */
    protected void new__7(View view, int position) {
    }

    /** Dismisses a position that has no view. */
    protected void this__3(int position) {
    }
}
