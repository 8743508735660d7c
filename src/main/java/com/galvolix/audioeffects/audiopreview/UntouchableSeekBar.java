/*
 * A seek bar that ignores touch input, so its progress changes only from code, and it keeps its
 * own reference to the thumb drawable.
 */
package com.galvolix.audioeffects.audiopreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class UntouchableSeekBar extends AppCompatSeekBar {

    private Drawable thumb;

    public UntouchableSeekBar(Context context) {
        super(context);
    }

    public UntouchableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Drawable getThumb() {
        return thumb;
    }

    /**
     * Returning false without calling super means taps and drags never reach the seek bar's own
     * handling, so they cannot move the progress.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

}
