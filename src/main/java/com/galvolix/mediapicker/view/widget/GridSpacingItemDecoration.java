package com.galvolix.mediapicker.view.widget;

import com.galvolix.audioeffects.effects.widget.GridSpacingDecoration;

/**
 * The video grid's spacing: the same decoration the effects grid uses.
 */
public class GridSpacingItemDecoration extends GridSpacingDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
