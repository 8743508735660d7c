/*
 * Shows a list of PresetInfo entries in a RecyclerView, either as single-column rows or as a
 * two-column grid, and reports taps on an entry to one registered listener. The viewType field
 * drives both the layout manager and decoration chosen in updateLayout and the item layout the
 * adapter inflates, so changing it through setViewType rebuilds both. Entries flow in through
 * setList to the adapter, which keeps its own copy and binds the title and icon for each position.
 */
package com.galvolix.audioeffects.effects.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import break_.new_.new_.const_.effects.PresetInfo;
import app.media.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class EffectsList extends FrameLayout {

    public interface OnEffectClickListener {
        /**
         * Calls when user clicks on effect.
         *
         * @param effectInfo information about selected effect.
         */
        void onEffectClick(PresetInfo effectInfo);
    }

    private RecyclerView recyclerView;
    private EffectsAdapter adapter;
    private OnEffectClickListener clickListener;
    /**
     * Only 0 (rows) and 1 (grid) are ever stored, because setViewType ignores any other value; the
     * default of 0 makes init build the row layout.
     */
    private int viewType = 0;
    private DividerItemDecoration divider;
    private GridSpacingDecoration gridDecoration;

    /**
     * Every item reports the same view type, the current viewType, so holders are created with
     * either the grid item layout or the row layout, never a mix.
     */
    private class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.EffectViewHolder> {

        private List<PresetInfo> effects;

        /**
         * A null list becomes an empty list, so getItemCount never has to handle null.
         */
        public EffectsAdapter(List<PresetInfo> effects) {
            if (effects == null) {
                effects = new ArrayList<>();
            }
            this.effects = effects;
        }

        @Override
        public int getItemCount() {
            return effects.size();
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull final EffectsAdapter.EffectViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public EffectViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

            // Any type other than 1 falls back to the row layout, matching viewType 0.
            int listLayoutId = type == 1
                    ? LayoutIds.grid_effect_item
                    : LayoutIds.effect_item;

            View itemView = inflater.inflate(listLayoutId, viewGroup, false);
            return new EffectViewHolder(itemView);
        }

        class EffectViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView titleView;
            ImageView iconView;

            EffectViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(ViewIds.title);
                iconView = itemView.findViewById(ViewIds.icon);
            }

            void bind(int position) {
                // Positions outside the current list are ignored, and the holder keeps whatever it
                // showed before.
                if (position >= 0 && position < effects.size()) {
                    final PresetInfo info = effects.get(position);
                    titleView.setText(info.presetName);
                    // presetVersion is passed here as a drawable resource id for the icon.
                    iconView.setImageResource(info.presetVersion);

                    itemView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The listener is read when the click happens, not when the row is
                            // bound, so a listener set after binding still receives clicks on rows
                            // already shown.
                            if (clickListener != null) {
                                clickListener.onEffectClick(info);
                            }
                        }
                    });
                }
            }
        }

        public void setEffects(List<PresetInfo> effects) {
            if(effects == null) {
                effects = new ArrayList<>();
            }
            // The list is copied, so later changes to the caller's list do not reach the adapter
            // until setList is called again.
            this.effects = new ArrayList<>(effects);
            notifyDataSetChanged();
        }
    }

    public EffectsList(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectsList(@NonNull Context context) {
        this(context, null);
    }

    public EffectsList(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Converts density-independent pixels to whole pixels for the current display, rounding to the
     * nearest pixel: 10 dp at density 1.5 gives 15 px, and at density 2.0 gives 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getContext().getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics()));
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.recycler_view, this, true);

        recyclerView = findViewById(ViewIds.recycler_view);

        // The adapter starts with an empty list, so the view is usable before setList is called.
        adapter = new EffectsAdapter(null);

        // This tells the RecyclerView that changes in the adapter's content do not change its own
        // size.
        recyclerView.setHasFixedSize(true);

        updateLayout();
    }

    /**
     * This runs once from init and again on every valid setViewType call, each time with a new
     * layout manager. The two decorations are created lazily and then reused.
     */
    private void updateLayout() {
        RecyclerView.LayoutManager layoutManager;
        if (viewType == 0) {
            layoutManager = new LinearLayoutManager(getContext()
                    .getApplicationContext());
            if (divider == null) {
                divider = new DividerItemDecoration(getContext(),
                        ((LinearLayoutManager) layoutManager).getOrientation());

                Drawable lineDivider = ContextCompat.getDrawable(getContext(),
                        DrawableIds.effects_list_divider);
                if (lineDivider != null) {
                    divider.setDrawable(lineDivider);
                }
            }
            // Both decorations are removed before one is added again, so repeated calls never
            // stack duplicate dividers or spacing.
            recyclerView.removeItemDecoration(gridDecoration);
            recyclerView.removeItemDecoration(divider);
            recyclerView.addItemDecoration(divider);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
            if (gridDecoration == null) {
                // The span count of 2 must match the GridLayoutManager above, since the decoration
                // works out each item's column from its position modulo this count.
                gridDecoration = new GridSpacingDecoration(2, dpToPx(10), true);
            }
            recyclerView.removeItemDecoration(divider);
            recyclerView.removeItemDecoration(gridDecoration);
            recyclerView.addItemDecoration(gridDecoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is set again after the layout manager is replaced, so its items are laid out
        // by the new manager.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Updates the list where there are effects.
     *
     * @param presetInfos a list of effect information.
     */
    public void setList(List<PresetInfo> presetInfos) {
        adapter.setEffects(presetInfos);
    }

    /**
     * Sets an listener of clicks on a list items.
     *
     * @param listener a listener of clicks on a list items.
     */
    public void setOnEffectClickListener(OnEffectClickListener listener) {
        clickListener = listener;
    }

    /**
     * Sets a viewType to the list: list view or grid view.
     *
     * @param type view type.
     */
    public void setViewType(int type) {
        // Other values are ignored and leave the current layout in place.
        if (type == 0 || type == 1) {
            viewType = type;
            updateLayout();
        }
    }
}
