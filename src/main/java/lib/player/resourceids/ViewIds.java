/*
 * Each constant copies the generated R id of the same name, so a renamed resource needs its alias
 * renamed too.
 */
package lib.player.resourceids;

import com.lannoza.echosoundeffects.R;

/**
 * View ids of the video player.
 */
public final class ViewIds {
    /**
     * Equal to media.core.app.ViewIds.toolbar, since both read R.id.toolbar.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int root = R.id.root;
    public static final int videoView = R.id.videoView;
    public static final int controller_view = R.id.controller_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int vp_play = R.id.vp_play;
    public static final int vp_seek_bar = R.id.vp_seek_bar;
    public static final int vp_time_current = R.id.vp_time_current;
    public static final int vp_time_total = R.id.vp_time_total;
}
