package com.galvolix.audioeffects.effects.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits spacing across the grid's columns so every cell ends up the same width. spanCount must
 * match the grid's column count and be above zero, because the column comes from position %
 * spanCount.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private Context context;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Returns false until the first getItemOffsets call has stored a context. Only the four listed
     * language codes count as right-to-left.
     */
    private boolean isRtl() {
        if (context == null) {
            return false;
        }
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        return "ar".equals(lang) || "fa".equals(lang) || "iw".equals(lang) || "he".equals(lang);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The constructor takes no context, so the first item view supplies it.
        if (context == null) {
            context = view.getContext();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 2 and spacing 10, column 0 gets 10 on the outer side and 5 inside, and
        // column 1 gets 5 inside and 10 outside. That makes both edges and the middle gap 10.
        // Without edges, column 0 gets 0 outside and 5 inside, column 1 gets 5 inside and 0
        // outside, so only the middle gap of 10 remains.
        if (includeEdge) {
            // If "includeEdge" = true
            // spacing between all columns
            if (isRtl()) {
                // in RTL screen
                // divided spacing into "spanCount" sections
                // outRect.left increases
                outRect.right = spacing - column * spacing / spanCount;
                outRect.left = (column + 1) * spacing / spanCount;
            } else {
                // in LTR screen
                // divided spacing into "spanCount" sections
                // outRect.right increases
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }

            // applied only for first row
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // applied for all rows
            outRect.bottom = spacing;
        } else {
            // If "includeEdge" = false
            // only middle spacing
            if (isRtl()) {
                // in RTL screen
                // divided spacing into "spanCount" sections
                // outRect.right increases for columns > 0
                outRect.right = column * spacing / spanCount;
                outRect.left = spacing - (column + 1) * spacing / spanCount;
            } else {
                // in LTR screen
                // divided spacing into "spanCount" sections
                // outRect.left increases for columns > 0
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            // applied for all rows except the first row
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
