/*
 * Each constant copies the generated R drawable id of the same name.
 */
package media.picker;

import com.lannoza.echosoundeffects.R;

/**
 * Drawables of the picker pages.
 */
public final class DrawableRes {
    public static final int existed_mic_icon = R.drawable.existed_mic_icon;
    public static final int existed_cam_icon = R.drawable.existed_cam_icon;
    /**
     * Same id as media.picker.core.DrawableRes.mpick_inset_video_divider.
     */
    public static final int mpick_inset_video_divider = R.drawable.mpick_inset_video_divider;
}
