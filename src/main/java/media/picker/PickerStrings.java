/*
 * Gives string resource ids named constants, each copying the generated R string id of the same
 * name. The values are ids, not text: callers must resolve them through Resources or a Context,
 * for example with getString, to get the localized string.
 */
package media.picker;

import com.lannoza.echosoundeffects.R;

/**
 * Strings of the picker pages.
 */
public final class PickerStrings {
    /**
     * Distinct from every id in media.picker.core.PickerStrings, since no name appears in both.
     */
    public static final int mpick_pick_file = R.string.mpick_pick_file;
    public static final int mpick_browser_video = R.string.mpick_browser_video;
    public static final int mpick_browser_audio = R.string.mpick_browser_audio;
    public static final int mpick_open_browse_hint = R.string.mpick_open_browse_hint;
    public static final int mpick_file_not_found = R.string.mpick_file_not_found;
    public static final int mpick_invalid_path = R.string.mpick_invalid_path;
    public static final int mpick_note = R.string.mpick_note;
    public static final int mpick_invalid_audio_type_message = R.string.mpick_invalid_audio_type_message;
    public static final int mpick_audio_record_hint = R.string.mpick_audio_record_hint;
    public static final int mpick_capture_video_hint = R.string.mpick_capture_video_hint;
    public static final int mpick_capture_share_title = R.string.mpick_capture_share_title;
    public static final int mpick_storage_permission_not_granted = R.string.mpick_storage_permission_not_granted;
    public static final int mpick_permission_storage_relational = R.string.mpick_permission_storage_relational;
    public static final int mpick_permission_storage_perm_deny = R.string.mpick_permission_storage_perm_deny;
    public static final int mpick_your_audio = R.string.mpick_your_audio;
    /**
     * Resource ids can change whenever R is regenerated, so keep referring to the constant and
     * never store a copied number.
     */
    public static final int mpick_your_video = R.string.mpick_your_video;
}
