package media.picker;

import com.lannoza.echosoundeffects.R;

/**
 * Accent colour of the pull-to-refresh spinner, read with getColor.
 */
public final class Attrs {
    public static final int mpick_colorAccent = R.color.mpick_colorAccent;
}
