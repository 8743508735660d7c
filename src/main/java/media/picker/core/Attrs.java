package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Colour of the play icon in the rows, read with getColor.
 */
public final class Attrs {
    public static final int mpick_ic_play_color_filter = R.color.mpick_ic_play_color_filter;
}
