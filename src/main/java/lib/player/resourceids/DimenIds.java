package lib.player.resourceids;

import com.lannoza.echosoundeffects.R;

/**
 * Dimension ids of the video player.
 */
public final class DimenIds {
    public static final int toolbar_height = R.dimen.toolbar_height;
}
