/*
 * Works as a seek bar whose touch input can be switched on or off through setEnabled.
 */
package com.galvolix.audioeffects.effects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class FadeSeekBar extends AppCompatSeekBar {

    private boolean interactive = true;

    public FadeSeekBar(Context context) {
        super(context);
    }

    public FadeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean state) {
        // The superclass setEnabled is not called, so the view keeps its enabled state and look;
        // only touch handling is switched on or off.
        interactive = state;
    }
}
