package com.galvolix.audioeffects.effects.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A horizontal seek bar turned on its side. It is measured with swapped specs and drawn rotated,
 * with max at the top and 0 at the bottom.
 */
public class EqualizeVerticalSeekBar extends AppCompatSeekBar {
    public EqualizeVerticalSeekBar(Context context) {
        super(context);
    }

    public EqualizeVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualizeVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected synchronized void onMeasure(
            int widthMeasureSpec, int heightMeasureSpec) {
        // Swaps the specs so the superclass lays its track out along the view's height, then swaps
        // the result back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Gives the superclass the same swapped size it saw in onMeasure.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by the height puts the origin at the bottom left,
        // so the horizontal drawing grows upward.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the thumb returns false, so this view gets no further events
                // from that gesture. Inside the thumb, the parent is asked not to intercept, so
                // scrolling containers don't take over the drag.
                if (isInsideThumb(event)) {
                    tracking = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touching = true;
                    if (listener != null) {
                        listener.onStartTrackingTouch(this);
                    }
                } else {
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    int max = getMax();
                    // The top maps to max and the bottom to 0. With max 400 and height 800, y 200
                    // gives 300. Touches beyond the bar give values outside 0..max.
                    setProgress(max - (int) (max * event.getY() / getHeight()));
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                touching = false;
                tracking = false;
                if (listener != null)   listener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                touching = false;
                tracking = false;
                if (listener != null)
                    listener.onStopTrackingTouch(this);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Returns true when the current progress lies within the progress span covered by touchRangeDp
     * dp above and below the touch. With density 2, height 800, max 400 and y 200, that span is
     * 275 to 325.
     */
    private boolean isInsideThumb(MotionEvent event) {
        float x = getProgress();
        float desiredWidth = getResources().getDisplayMetrics().density;
        float paddedY = event.getY() + touchRangeDp * desiredWidth;
        float barHeight = getHeight();
        float max = getMax();
        float min = x;
        float y = (int) (max * paddedY / barHeight);
        max = getMax();
        paddedY = event.getY() - touchRangeDp * desiredWidth;
        barHeight = getHeight();
        float delta = (int) (max * paddedY / barHeight);

        if (min >= max - y && min <= max - delta) {
            return true;
        }
        return false;
    }


    /**
     * The on change listener for the seekbar.
     */
    private OnVerticalSeekBarChangeListener listener;

    /**
     * True while the thumb is being touched.
     */
    private boolean touching = false;
    private static float touchRangeDp = 25;

    /**
     * True when this view is tracking a move event in {@link #onTouchEvent(MotionEvent)}.
     */
    private boolean tracking;

    /**
     * Always throws, so listeners must come through setOnVerticalSeekBarChangeListener.
     */
    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        // force the user of this widget to use a suitably typed listener
        throw new IllegalStateException("Should not call setOnSeekBarChangeListener directly, use setOnVerticalSeekBarChangeListener instead");
    }

    public void setOnVerticalSeekBarChangeListener(OnVerticalSeekBarChangeListener l) {
        listener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);

        if (listener != null)
            listener.onProgressChanged(this, getProgress(), tracking);
    }

    /**
     * An interface for receiving callbacks when the vertical slider progress is changed, the slider is touched and released.
     */
    public static interface OnVerticalSeekBarChangeListener {

        /**
         * Notification that the progress level has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param seekBar the VerticalSeekBar whose progress has changed
         * @param progress the current progress level. This will be in the range 0..max where max
         *        was set by {@link android.widget.ProgressBar#setMax(int)}. (The default value for
         *        max is 100.)
         * @param fromUser true if the progress change was initiated by the user.
         */
        void onProgressChanged(EqualizeVerticalSeekBar seekBar, int progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture. Clients may want to use this
         * to disable advancing the slider.
         *
         * @param seekBar The VerticalSeekBar in which the touch gesture began
         */
        void onStartTrackingTouch(EqualizeVerticalSeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture. Clients may want to use this
         * to re-enable advancing the slider.
         *
         * @param seekBar The VerticalSeekBar in which the touch gesture began
         */
        void onStopTrackingTouch(EqualizeVerticalSeekBar seekBar);
    }
}
