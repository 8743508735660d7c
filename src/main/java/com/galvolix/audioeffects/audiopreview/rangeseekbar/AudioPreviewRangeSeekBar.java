/*
 * Draws a horizontal track with two draggable thumbs that mark a start and an end as percentages
 * from 0 to 100, and reports changes to registered listeners. Each thumb keeps a pixel position
 * and a percent value. pixelToPercent and percentToPixel convert between them over the span
 * minPixel to maxPixel, which onMeasure derives from the view width, so positions mean nothing
 * before the first measure. A touch picks one thumb or the whole range through findClosestThumb,
 * and each move then slides one thumb or shifts both through moveRange. Dragging, pushThumb and
 * setThumbValue all respect a shared maxWidth limit on the distance between the thumbs.
 */
package com.galvolix.audioeffects.audiopreview.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.ColorIds;
import app.core.resources.DimenIds;
import break_.new_.new_.const_.equalizer.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class AudioPreviewRangeSeekBar extends View {
    /**
     * Created on the first addListener call, and null means no notifications are sent. A listener
     * added twice is called twice.
     */
    private List<RangeSeekListener> listeners;
    private List<RangeThumb> thumbs;

    /**
     * X of the last applied touch point; each move measures its delta from here.
     */
    private float touchX;

    private final Paint inTrackPaint = new Paint();
    private final Paint outTrackPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint thumbPaint = new Paint();

    private int centerTrackHeight;

    /**
     * Largest allowed pixel distance between the thumbs; it stays -1 until the first measure sets
     * it to the whole track span.
     */
    private float maxWidth = -1;
    /**
     * Pixel centres for 0% and 100%; both stay 0 until onMeasure runs.
     */
    private float minPixel;
    private float maxPixel;

    // 0 or 1 for a single thumb, 2 for the whole range, -1 for none
    private int pressedThumb = -1;

    private int trackHeight;
    private int thumbSize;
    private int pressedThumbSize;
    private float thumbRadius;
    private int borderWidth;

    private int measuredWidth;

    /**
     * Read by isEnabled and onTouchEvent in place of the state View keeps itself.
     */
    private boolean enabled = true;
    /**
     * Set by init so that the first onMeasure, once the pixel bounds are known, places the thumbs.
     */
    private boolean needsInit;

    public AudioPreviewRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPreviewRangeSeekBar(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void addListener(RangeSeekListener seekListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(seekListener);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTrack(canvas);
        drawThumbs(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minW = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        measuredWidth = resolveSizeAndState(minW, widthMeasureSpec, 1);

        // Height needs only the track height plus padding; thumb circles are centred on the middle
        // of the track.
        int minH = getPaddingBottom() + getPaddingTop() + trackHeight;
        int measuredHeight = resolveSizeAndState(minH, heightMeasureSpec, 1);

        setMeasuredDimension(measuredWidth, measuredHeight);

        // Captured before the bounds are recomputed so that a change in track length can be
        // detected. On the first measure both bounds are still 0, so this is 0.
        float oldRange = maxPixel - minPixel;
        // Insetting by thumbRadius keeps a thumb circle centred at either end inside the padding.
        minPixel = thumbRadius + getPaddingLeft();
        maxPixel = measuredWidth - thumbRadius - getPaddingRight();

        // Set on the first measure and rescaled when the track length changes, so a limit from
        // updateMaxWidth survives later layouts.
        if (maxWidth <= 0) {
            maxWidth = maxPixel - minPixel;
        } else if (oldRange > 0 && oldRange != maxPixel - minPixel) {
            // For example, with an old span of 200 px, a maxWidth of 100 and a new span of 400,
            // maxWidth becomes 200, and each thumb is re-placed from its stored percent.
            maxWidth = maxWidth / oldRange * (maxPixel - minPixel);
            for (int index = 0; index < thumbs.size(); index++) {
                syncThumbPixel(index);
            }
        }

        // Thumb i gets the value i*100, so thumb 0 starts at 0% (minPixel) and thumb 1 at 100%
        // (maxPixel).
        if (needsInit) {
            for (int index = 0; index < thumbs.size(); index++) {
                RangeThumb thumb = thumbs.get(index);
                thumb.setValue(index * 100f);
                thumb.setPosition(percentToPixel(thumb.getValue()));

                Log.i("OnTouchRangeSeek::", "init::thumb: " + index + ": " + thumb.getPosition());
            }
            needsInit = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar still reports the event as handled, without moving anything.
        if (!enabled) {
            return true;
        }

        float xPos = event.getX();
        int action = event.getAction();
        Log.i("OnTouchRangeSeek::", "called");

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Releasing a range drag reports both values and releasing a single thumb reports
                // that thumb. pressedThumb is then cleared and the view redrawn, so the thumb
                // returns to its normal size.
                if (pressedThumb == -1) {
                    return true;
                }
                if (pressedThumb == 2) {
                    notifyRangeReleased(this, thumbs.get(0).getValue(), thumbs.get(1).getValue());
                } else {
                    final RangeThumb thumb = thumbs.get(pressedThumb);
                    notifyThumbReleased(this, pressedThumb, thumb.getValue());
                }
                pressedThumb = -1;
                invalidate();
                return true;

            case MotionEvent.ACTION_DOWN:
                touchX = xPos;
                pressedThumb = findClosestThumb(xPos);
                Log.i("OnTouchRangeSeek::", "ACTION_DOWN: " + pressedThumb);

                // Only a single-thumb press is announced and redrawn at the pressed size. A press
                // between the thumbs (2) stays silent until it moves or is released.
                if (pressedThumb != 2 && pressedThumb != -1) {
                    final RangeThumb thumb = thumbs.get(pressedThumb);
                    notifyThumbPressed(this, pressedThumb, thumb.getValue());
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == -1) {
                    return true;
                }

                // touchX advances only when a move is applied. In the clamped branches below it
                // stays put, so the pointer must travel back past that point before the thumb
                // moves again.
                float delta = xPos - touchX;
                if (pressedThumb == 2) {
                    // Dragging between the thumbs shifts both by delta and keeps their current
                    // distance.
                    moveRange(delta, delta < 0, thumbs.get(1).getPosition() - thumbs.get(0).getPosition());
                    touchX = xPos;

                    return true;
                }

                final RangeThumb thumb = thumbs.get(pressedThumb);
                final RangeThumb anotherThumb = thumbs.get(pressedThumb == 0 ? 1 : 0);
                final RangeThumb leftThumb = thumbs.get(0);
                final RangeThumb rightThumb = thumbs.get(1);

                float newPos = thumb.getPosition() + delta;
                float currWidth = (float) (rightThumb.getPosition() - leftThumb.getPosition());
                // Once the thumbs are maxWidth apart, dragging a thumb outward shifts the whole
                // range instead of widening it.
                boolean isReachedMaxWidth = currWidth >= (float) (maxWidth);
                Log.i("isReachedMaxWidth", (rightThumb.getPosition() - leftThumb.getPosition()) + ", " + maxWidth);
                if (pressedThumb == 0) {
                    boolean isScrollingLeft = delta < 0;
                    // An exact comparison works here because the clamps and moveRange assign
                    // minPixel itself.
                    boolean isOnTheFarLeft = thumb.getPosition() == minPixel;

                    // At the width limit and moving left, the drag stops at the edge; otherwise
                    // both thumbs slide left with the width pinned at maxWidth.
                    if (isScrollingLeft && isReachedMaxWidth) {
                        if (isOnTheFarLeft) {
                            return true;
                        } else {
                            moveRange(delta, true, maxWidth);
                            touchX = xPos;
                            return true;
                        }
                    } else if (newPos >= anotherThumb.getPosition()) {
                        // The left thumb is clamped so it cannot pass the right thumb or the left
                        // end.
                        thumb.setPosition(anotherThumb.getPosition());
                    } else if (newPos <= minPixel) {
                        thumb.setPosition(minPixel);
                    } else {
                        // pushThumb runs first so the right thumb can be dragged along if the new
                        // width would exceed maxWidth.
                        pushThumb(thumb, anotherThumb, delta, true);
                        thumb.setPosition(thumb.getPosition() + delta);
                        touchX = xPos;
                    }
                } else {
                    // Mirror of the left-thumb rules: the right thumb is checked against the left
                    // thumb and the right end.
                    boolean isScrollingRight = delta > 0;
                    boolean isOnTheFarRight = thumb.getPosition() == maxPixel;

                    if (isScrollingRight && isReachedMaxWidth) {
                        if (isOnTheFarRight) {
                            return true;
                        } else {
                            moveRange(delta, false, maxWidth);
                            touchX = xPos;
                            return true;
                        }
                    } else if (newPos <= anotherThumb.getPosition()) {
                        thumb.setPosition(anotherThumb.getPosition());
                    } else if (newPos >= maxPixel) {
                        thumb.setPosition(maxPixel);
                    } else {
                        pushThumb(anotherThumb, thumb, delta, false);
                        thumb.setPosition(thumb.getPosition() + delta);
                        touchX = xPos;
                    }
                }

                // Converts the final position to a percent and sends onThumbValueChanged for the
                // moved thumb.
                setThumbPixel(pressedThumb, thumb.getPosition());
                invalidate();

                return true;
        }

        // Any other action returns false and leaves pressedThumb unchanged.
        return false;
    }

    public float getThumbValue(int index) {
        return (thumbs.get(index).getValue());
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Only the field read by isEnabled and onTouchEvent changes, and no redraw is requested.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInTrackColor(int inTrackColor) {
        inTrackPaint.setColor(inTrackColor);
        invalidate();
    }

    public void setOutTrackColor(int outTrackColor) {
        outTrackPaint.setColor(outTrackColor);
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        thumbPaint.setColor(thumbColor);
        invalidate();
    }

    /**
     * Recomputes the percent from the pixel position and notifies listeners; an out-of-range index
     * is ignored.
     */
    private void updateThumb(int index) {
        if ((index < thumbs.size()) && (!thumbs.isEmpty())) {
            RangeThumb thumb = thumbs.get(index);
            thumb.setValue(pixelToPercent(thumb.getPosition()));
            notifyThumbValueChanged(this, index, thumb.getValue());
        }
    }

    /**
     * After this call, maxWidth limits later drags to the current distance; thumbs at 80 and 180
     * px give a limit of 100.
     */
    public void updateMaxWidth() {
        maxWidth = thumbs.get(1).getPosition() - thumbs.get(0).getPosition();
        DebugLog.log("MaxWidth:", maxWidth + ", " + thumbs.get(0).getValue() + ", " + thumbs.get(1).getValue());
    }

    /**
     * The leading thumb (the left one when toLeftSide) moves by delta and is clamped to its end,
     * and the other thumb is placed currWidth away. The second pair of clamps keeps the trailing
     * thumb inside as well, which narrows the range if currWidth exceeds the span. For example,
     * with minPixel 20, left at 30, currWidth 100 and delta -15, the left thumb lands on 20 and
     * the right on 120. Values are set directly, so only onRangeChanged fires.
     */
    private void moveRange(float delta, boolean toLeftSide, float currWidth) {
        RangeThumb leftThumb = thumbs.get(0);
        RangeThumb rightThumb = thumbs.get(1);

        float newLeftThumbPos;
        float newRightThumbPos;

        if (toLeftSide) {
            newLeftThumbPos = leftThumb.getPosition() + delta;
            if (newLeftThumbPos < minPixel) {
                newLeftThumbPos = minPixel;
            }
            newRightThumbPos = newLeftThumbPos + currWidth;
        } else {
            newRightThumbPos = rightThumb.getPosition() + delta;
            if (newRightThumbPos > maxPixel) {
                newRightThumbPos = maxPixel;
            }
            newLeftThumbPos = newRightThumbPos - currWidth;
        }

        if (newLeftThumbPos < minPixel) {
            newLeftThumbPos = minPixel;
        }
        if (newRightThumbPos > maxPixel) {
            newRightThumbPos = maxPixel;
        }

        rightThumb.setPosition(newRightThumbPos);
        rightThumb.setValue(pixelToPercent(rightThumb.getPosition()));

        leftThumb.setPosition(newLeftThumbPos);
        leftThumb.setValue(pixelToPercent(leftThumb.getPosition()));

        notifyRangeChanged(this, leftThumb.getValue(), rightThumb.getValue());
        invalidate();
    }

    /**
     * Meaningful only after onMeasure has set distinct bounds. For example, with minPixel 20 and
     * maxPixel 220, pixel 120 gives 50.
     */
    private float pixelToPercent(float pix) {
        return ((pix - minPixel) * 100) / (maxPixel - minPixel);
    }

    /**
     * Inverse of pixelToPercent: 25% on a 20–220 span gives 70.
     */
    private float percentToPixel(float pct) {
        return minPixel + (pct / 100f) * (maxPixel - minPixel);
    }

    /**
     * Both callers pass the left thumb as bigger and the right thumb as smaller. When the left
     * thumb moves left (rbSide) or the right thumb moves right, and the new width would exceed
     * maxWidth, the other thumb is moved to sit exactly maxWidth away, and its value is updated
     * and reported. For example, with maxWidth 100, left at 60, right at 150 and the left thumb
     * moving by -20, 150 - 40 = 110 > 100, so the right thumb goes to 140.
     */
    private void pushThumb(RangeThumb bigger, RangeThumb smaller,
                           float moveDistance, boolean rbSide) {
        if (rbSide && moveDistance < 0) {
            if ((smaller.getPosition() - (bigger.getPosition() + moveDistance)) > maxWidth) {
                smaller.setPosition(bigger.getPosition() + moveDistance + maxWidth);
                setThumbPixel(1, smaller.getPosition());
            }
        } else if (!rbSide && moveDistance > 0) {
            if ((smaller.getPosition() + moveDistance) - bigger.getPosition() > maxWidth) {
                bigger.setPosition(smaller.getPosition() + moveDistance - maxWidth);
                setThumbPixel(0, bigger.getPosition());
            }
        }
    }

    /**
     * Runs before any measure, so thumb positions stay 0 until onMeasure places them.
     */
    private void init() {
        thumbs = RangeThumb.createThumbs();

        thumbSize = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_thumb_height_width);
        pressedThumbSize = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_pressed_thumb_height_width);
        borderWidth = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_border_width);
        trackHeight = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_height);
        centerTrackHeight = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_center_track_height);
        // The pressed size serves as the radius for the end insets and the hit zones, so the
        // largest circle drawn still fits at either end.
        thumbRadius = pressedThumbSize;

        setFocusable(true);
        setFocusableInTouchMode(true);

        needsInit = true;

        int inTrackColor = ContextCompat.getColor(getContext(), ColorIds.audpreview_preview_range_seek_in_track_color);
        inTrackPaint.setAntiAlias(true);
        inTrackPaint.setColor(inTrackColor);

        int outTrackColor = ContextCompat.getColor(getContext(), ColorIds.audpreview_preview_range_seek_out_track_color);
        outTrackPaint.setAntiAlias(true);
        outTrackPaint.setColor(outTrackColor);

        int borderColor = ContextCompat.getColor(getContext(), ColorIds.audpreview_range_seek_box_line_color);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);

        int thumbColor = ContextCompat.getColor(getContext(), ColorIds.audpreview_range_seek_thumb_color);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(thumbColor);
    }

    // Returns the touched thumb index, 2 when the touch lies between the thumbs, or -1
    private int findClosestThumb(float xPosition) {
        if (thumbs.isEmpty()) {
            return -1;
        }

        int minIndex = -1;
        boolean noWayToFindMinimum = false;
        boolean xPosIncludeAll = false;

        // Each thumb's hit zone spans two radii on either side of its centre, and a touch inside
        // exactly one zone picks that thumb.
        for (int i = 0; i < thumbs.size(); i++) {
            float thumbPosRight = thumbs.get(i).getPosition() + (thumbRadius * 2);
            float thumbPosLeft = thumbs.get(i).getPosition() - (thumbRadius * 2);

            Log.i("OnTouchRangeSeek::", "Closest: " + thumbPosRight + ", " + thumbPosLeft + ", " + xPosition);
            if (xPosition >= thumbPosLeft && xPosition <= thumbPosRight) {
                Log.i("OnTouchRangeSeek::", "Closest: " + minIndex);
                if (minIndex > -1) {
                    noWayToFindMinimum = true;
                    minIndex = -1;
                } else {
                    minIndex = thumbs.get(i).getIndex();
                }
            }
        }

        // A touch inside both zones goes to a thumb only if it lies at least half a radius outside
        // the pair. With radius 10 and thumbs at 100 and 120, a touch at 110 lies in both zones
        // and beyond neither 95 nor 125, so it falls through to the range check and yields 2.
        if (noWayToFindMinimum) {
            if (xPosition <= thumbs.get(0).getPosition() - thumbRadius * 0.5) {
                minIndex = 0;
            } else if (xPosition >= thumbs.get(1).getPosition() + thumbRadius * 0.5) {
                minIndex = 1;
            }
        }

        // A touch that no thumb claimed but that lies between the thumbs drags the whole range;
        // anything else gives -1.
        if (minIndex == -1) {
            xPosIncludeAll = (xPosition >= thumbs.get(0).getPosition() && xPosition <= thumbs.get(1).getPosition());
            if (xPosIncludeAll) {
                minIndex = 2;
            }
        }

        return minIndex;
    }

    private void notifyThumbValueChanged(AudioPreviewRangeSeekBar newRangeSeekBar, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (RangeSeekListener seekListener : listeners) {
            seekListener.onThumbValueChanged(newRangeSeekBar, index, value);
        }
    }

    /**
     * pressedThumb is passed as the thumb position. It is 2 for a range drag, 0 or 1 when a
     * single-thumb drag at maxWidth shifts the range, and -1 when no touch is active.
     */
    private void notifyRangeChanged(AudioPreviewRangeSeekBar newRangeSeekBar, float leftThumbValue,
                                    float rightThumbValue) {
        if (listeners == null) {
            return;
        }

        for (RangeSeekListener seekListener : listeners) {
            seekListener.onRangeChanged(newRangeSeekBar, pressedThumb, leftThumbValue, rightThumbValue);
        }
    }

    private void notifyThumbPressed(AudioPreviewRangeSeekBar newRangeSeekBar, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (RangeSeekListener seekListener : listeners) {
            seekListener.onThumbPressed(newRangeSeekBar, index, value);
        }
    }

    private void notifyThumbReleased(AudioPreviewRangeSeekBar newRangeSeekBar, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (RangeSeekListener seekListener : listeners) {
            seekListener.onThumbReleased(newRangeSeekBar, index, value);
        }
    }

    private void notifyRangeReleased(AudioPreviewRangeSeekBar newRangeSeekBar, float leftThumbValue,
                                     float rightThumbValue) {
        if (listeners == null) {
            return;
        }

        for (RangeSeekListener seekListener : listeners) {
            seekListener.onRangeReleased(newRangeSeekBar, leftThumbValue, rightThumbValue);
        }
    }

    /**
     * Draws the centre band in three parts: the out-of-range colour from the 0% end to the left
     * thumb and from the right thumb to the 100% end, and the in-range colour between the thumbs.
     * Parts of zero length are skipped.
     */
    private void drawTrack(Canvas canvas) {
        if (thumbs.isEmpty()) {
            return;
        }

        final float stopY = (float) getPaddingTop() + trackHeight / 2f;
        RangeThumb leftThumb = thumbs.get(0);
        RangeThumb rightThumb = thumbs.get(1);

        final float lm = leftThumb.getPosition();
        final float rm = rightThumb.getPosition();

        final float ly = minPixel;
        final float ry = maxPixel;

        if (lm > ly) {
            canvas.drawRect(ly, stopY - centerTrackHeight / 2, lm, stopY + centerTrackHeight / 2, outTrackPaint);
        }

        if (rm < ry) {
            canvas.drawRect(rm, stopY - centerTrackHeight / 2, ry, stopY + centerTrackHeight / 2, outTrackPaint);
        }

        if (lm != rm) {
            canvas.drawRect(lm, stopY - centerTrackHeight / 2, rm, stopY + centerTrackHeight / 2, inTrackPaint);
        }
    }

    /**
     * Moves a thumb without clamping, then updates its value, notifies listeners and redraws.
     */
    private void setThumbPixel(int thumbIndex, float xPos) {
        RangeThumb thumb = thumbs.get(thumbIndex);
        thumb.setPosition(xPos);
        updateThumb(thumbIndex);
        invalidate();
    }

    /**
     * Re-derives a thumb's pixel position from its stored percent and sends no notification.
     */
    private void syncThumbPixel(int thumbIndex) {
        if ((thumbIndex < thumbs.size()) && (!thumbs.isEmpty())) {
            RangeThumb thumb = thumbs.get(thumbIndex);
            thumb.setPosition(percentToPixel(thumb.getValue()));
        }
    }

    /**
     * The target is first clamped so it cannot cross the other thumb. If the thumbs would then be
     * more than maxWidth apart, both shift by the target's pixel change with the width held at
     * maxWidth; otherwise only the target moves and onThumbValueChanged fires. On a 20–220 span
     * with maxWidth 100 and thumbs at 20 and 120, setting thumb 1 to 75% gives 170, which is 150
     * px from thumb 0, so the range shifts by 50 to 70–170.
     */
    public void setThumbValue(int thumbIndex, float percent) {
        if ((thumbIndex < 0) || (thumbs == null) || thumbIndex >= thumbs.size()) {
            return;
        }

        RangeThumb targetThumb = thumbs.get(thumbIndex);
        RangeThumb slaveThumb = thumbs.get((thumbIndex == 0) ? 1 : 0);
        float pixWidth = percentToPixel(percent);
        float oldPos = targetThumb.getPosition();

        if (thumbIndex == 0 && pixWidth > slaveThumb.getPosition() || thumbIndex == 1 && pixWidth < slaveThumb.getPosition()) {
            pixWidth = slaveThumb.getPosition();
        }

        float currWidth = Math.abs(pixWidth - slaveThumb.getPosition());

        if ((currWidth) > maxWidth) {
            moveRange((pixWidth - oldPos), (thumbIndex == 0), maxWidth);
        } else {
            setThumbPixel(thumbIndex, pixWidth);
        }
    }

    /**
     * Sets the stored percent and moves the thumb to match. It applies no crossing or maxWidth
     * limits and calls no listener.
     */
    public void setThumbPercent(int thumbIndex, float percent) {
        RangeThumb thumb = thumbs.get(thumbIndex);
        thumb.setValue(percent);
        syncThumbPixel(thumbIndex);
        invalidate();
    }

    /**
     * Each thumb is a vertical border bar over the full track height plus a circle on the track
     * centre. The circle uses the pressed size only while that thumb alone is dragged, so both
     * stay normal during a range drag.
     */
    private void drawThumbs(Canvas canvas) {
        if (thumbs.isEmpty()) {
            return;
        }

        RangeThumb leftThumb = thumbs.get(0);
        RangeThumb rightThumb = thumbs.get(1);

        canvas.drawRect(leftThumb.getPosition() - borderWidth / 2, getPaddingTop(),
                leftThumb.getPosition() + borderWidth / 2, getPaddingTop() + trackHeight, borderPaint);
        canvas.drawRect(rightThumb.getPosition() - borderWidth / 2, getPaddingTop(),
                rightThumb.getPosition() + borderWidth / 2, getPaddingTop() + trackHeight, borderPaint);

        final float centerY = (float) getPaddingTop() + trackHeight / 2f;

        int leftThumbSize = ((pressedThumb == 0)) ? pressedThumbSize : thumbSize;
        canvas.drawCircle(leftThumb.getPosition(), centerY, leftThumbSize, thumbPaint);

        int rightThumbSize = ((pressedThumb == 1)) ? pressedThumbSize : thumbSize;
        canvas.drawCircle(rightThumb.getPosition(), centerY, rightThumbSize, thumbPaint);
    }

}
