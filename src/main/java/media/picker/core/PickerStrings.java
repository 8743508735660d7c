/*
 * Gives string resource ids named constants, each copying the generated R string id of the same
 * name; resolve them through a Context or Resources to get text.
 */
package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Strings of the list rows and the list menu.
 */
public final class PickerStrings {
    public static final int mpick_unknown = R.string.mpick_unknown;
    public static final int mpick_change_layout_grid = R.string.mpick_change_layout_grid;
    public static final int mpick_change_layout_list = R.string.mpick_change_layout_list;
    public static final int mpick_sort = R.string.mpick_sort;
    public static final int mpick_multiselect_hint_alert_title = R.string.mpick_multiselect_hint_alert_title;
    public static final int mpick_multiselect_hint_alert_message = R.string.mpick_multiselect_hint_alert_message;
    /**
     * Separate resources from the video text below, so each has its own id and translation.
     */
    public static final int mpick_multi_select_action_audio_txt = R.string.mpick_multi_select_action_audio_txt;
    public static final int mpick_multi_select_action_video_txt = R.string.mpick_multi_select_action_video_txt;
}
