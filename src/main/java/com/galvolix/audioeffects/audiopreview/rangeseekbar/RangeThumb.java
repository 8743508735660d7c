/*
 * Holds one slider thumb's state: its value as a percent, its pixel position and an index fixed at
 * creation.
 */
package com.galvolix.audioeffects.audiopreview.rangeseekbar;

import java.util.List;
import java.util.Vector;

public class RangeThumb {
    private float value;
    private float position;
    private int index;

    private RangeThumb() {
        this.value = 0;
        this.position = 0;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Builds exactly two thumbs indexed 0 and 1 in list order; the seek bar treats index 0 as the
     * left thumb and 1 as the right.
     */
    public static List<RangeThumb> createThumbs() {
        List<RangeThumb> thumbs = new Vector<>();

        for (int i = 0; i < 2; i++) {
            RangeThumb thumb = new RangeThumb();
            thumb.setIndex(i);
            thumbs.add(thumb);
        }

        return thumbs;
    }

    public float getValue() {
        return value;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getPosition() {
        return position;
    }

}
