package lib.player.resourceids;

import com.lannoza.echosoundeffects.R;

/**
 * Layout ids of the video player.
 */
public final class LayoutIds {
    public static final int vp_video_player = R.layout.vp_video_player;
    public static final int vp_controller = R.layout.vp_controller;
}
