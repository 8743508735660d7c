package lib.player.resourceids;

import com.lannoza.echosoundeffects.R;

/**
 * Style ids of the video player.
 */
public final class StyleIds {
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = R.style.Theme_AppCompat_Light_Dialog_MinWidth;
}
