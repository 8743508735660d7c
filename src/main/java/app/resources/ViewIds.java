package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * View ids, aliases of the generated R.
 */
public final class ViewIds {
    public static final int equalizer_band = R.id.equalizer_band;
    public static final int equalizer_seek = R.id.equalizer_seek;
    public static final int equalizer_value = R.id.equalizer_value;
    public static final int icon = R.id.icon;
    public static final int recycler_view = R.id.recycler_view;
    public static final int title = R.id.title;
}
