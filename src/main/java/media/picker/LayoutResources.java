/*
 * Each constant copies the generated R layout id of the same name, so each differs from the
 * others.
 */
package media.picker;

import com.lannoza.echosoundeffects.R;

/**
 * Layouts of the picker pages.
 */
public final class LayoutResources {
    public static final int mpick_fragment_browse = R.layout.mpick_fragment_browse;
    public static final int mpick_fragment_record = R.layout.mpick_fragment_record;
    public static final int mpick_fragment_audio = R.layout.mpick_fragment_audio;
    public static final int mpick_fragment_videos = R.layout.mpick_fragment_videos;
}
