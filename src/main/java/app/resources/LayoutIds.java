package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * Layout ids, aliases of the generated R.
 */
public final class LayoutIds {
    public static final int effect_item = R.layout.effect_item;
    public static final int equalizer_bar = R.layout.equalizer_bar;
    public static final int grid_effect_item = R.layout.grid_effect_item;
    public static final int recycler_view = R.layout.recycler_view;
}
