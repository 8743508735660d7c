/*
 * Each constant copies the generated R layout id of the same name.
 */
package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Row layouts of the lists.
 */
public final class LayoutResources {
    public static final int mpick_audio_item = R.layout.mpick_audio_item;
    public static final int mpick_video_item = R.layout.mpick_video_item;
    /**
     * A separate layout resource from mpick_video_item, so the two ids differ.
     */
    public static final int mpick_grid_video_item = R.layout.mpick_grid_video_item;
}
