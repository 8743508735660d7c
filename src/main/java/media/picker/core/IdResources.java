/*
 * Gives view and menu item ids named constants, each copying the generated R id of the same name.
 */
package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * View and menu item ids of the list rows and the list menu.
 */
public final class IdResources {
    public static final int photo = R.id.photo;
    public static final int ic_play = R.id.ic_play;
    public static final int tv_audio_title = R.id.tv_audio_title;
    public static final int tv_audio_artist = R.id.tv_audio_artist;
    public static final int tv_audio_album = R.id.tv_audio_album;
    public static final int play = R.id.play;
    /**
     * Same id as media.picker.IdResources.mpick_active, as both read R.id.mpick_active.
     */
    public static final int mpick_active = R.id.mpick_active;
    public static final int video_size = R.id.video_size;
    public static final int video_duration = R.id.video_duration;
    public static final int video_title = R.id.video_title;
    public static final int mpick_action_multiselect = R.id.mpick_action_multiselect;
    public static final int mpick_action_change_layout = R.id.mpick_action_change_layout;
    /**
     * Same id as media.picker.IdResources.mpick_action_sort, so code in either package sees one
     * menu item id.
     */
    public static final int mpick_action_sort = R.id.mpick_action_sort;
}
