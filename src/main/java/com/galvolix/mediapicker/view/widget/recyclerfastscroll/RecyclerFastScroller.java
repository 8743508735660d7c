/*
 * Maps a touch's height on this view to a fraction from 0 to 1, scrolls the attached RecyclerView
 * to the row at that fraction, and draws a handle at the same fraction. Only touches set the
 * fraction; scrolling the list by other means does not move the handle. Touches do nothing until
 * attachRecyclerView is called.
 */
package com.galvolix.mediapicker.view.widget.recyclerfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A handle along the right edge of a list: dragging it scrolls the list to the same share of its
 * rows. Touches on it are shown to the OnTouchListener first.
 */
public class RecyclerFastScroller extends View {

    private final Paint handlePaint = new Paint();
    private RecyclerView recyclerView;
    private OnTouchListener handleTouchListener;
    private float handleFraction;

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.GRAY);
    }

    public void setOnHandleTouchListener(OnTouchListener listener) {
        handleTouchListener = listener;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A listener that consumes the event keeps the list from scrolling.
        if (handleTouchListener != null && handleTouchListener.onTouch(this, event)) {
            return true;
        }
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Clamped so drags past either end stay in range. With a height of 800 and y at 400
            // the fraction is 0.5, and with 101 rows round(0.5 * 100) gives row 50.
            handleFraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            int count = recyclerView.getAdapter().getItemCount();
            if (count > 0) {
                recyclerView.scrollToPosition(Math.round(handleFraction * (count - 1)));
            }
            invalidate();
        }
        // Every event is claimed so that the move events of the same gesture keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No handle when the list fits and cannot scroll either way.
        if (recyclerView == null || !recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
            return;
        }
        // The handle is one eighth of the height. Its top moves over height minus handle, so at
        // fraction 1 it rests on the bottom edge. It fills the right two thirds of the width.
        float handle = getHeight() / 8f;
        float top = handleFraction * (getHeight() - handle);
        canvas.drawRect(getWidth() / 3f, top, getWidth(), top + handle, handlePaint);
    }
}
