/*
 * Each constant copies the generated R drawable id of the same name.
 */
package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Drawables of the list rows.
 */
public final class DrawableRes {
    public static final int mpick_audio_icon = R.drawable.mpick_audio_icon;
    /**
     * Shared with media.picker.DrawableRes.
     */
    public static final int mpick_inset_video_divider = R.drawable.mpick_inset_video_divider;
}
