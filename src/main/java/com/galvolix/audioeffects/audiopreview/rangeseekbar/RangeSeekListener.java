/*
 * Callbacks that the range seek bar sends as its thumbs are pressed, dragged, set from code and
 * released; values are track percentages.
 */
package com.galvolix.audioeffects.audiopreview.rangeseekbar;

public interface RangeSeekListener {
    void onRangeChanged(AudioPreviewRangeSeekBar rangeSeekBar, int thumbPos, float leftValue, float rightValue);
    void onThumbValueChanged(AudioPreviewRangeSeekBar rangeSeekBar, int thumbPos, float thumbValue);
    void onRangeReleased(AudioPreviewRangeSeekBar rangeSeekBar, float leftValue, float rightValue);
    void onThumbPressed(AudioPreviewRangeSeekBar rangeSeekBar, int thumbPos, float value);
    void onThumbReleased(AudioPreviewRangeSeekBar rangeSeekBar, int thumbPos, float value);
}
