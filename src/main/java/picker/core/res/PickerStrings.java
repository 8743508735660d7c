/*
 * Gives picker code the app's R.string ids for its tab labels and title, and for the permission
 * dialog's grant, cancel and settings texts, so each lookup resolves to the app's own resources.
 */
package picker.core.res;

import com.lannoza.echosoundeffects.R;

/**
 * Strings of the picker screen and the permission dialogs.
 */
public final class PickerStrings {
    public static final int mpick_videos = R.string.mpick_videos;
    public static final int mpick_audio = R.string.mpick_audio;
    public static final int mpick_other = R.string.mpick_other;
    public static final int mpick_record = R.string.mpick_record;
    public static final int mpick_title = R.string.mpick_title;
    public static final int mpick_request_permission_grant = R.string.mpick_request_permission_grant;
    public static final int mpick_request_permission_cancel = R.string.mpick_request_permission_cancel;
    public static final int mpick_request_permission_settings = R.string.mpick_request_permission_settings;
}
