package media.core.app;

import com.lannoza.echosoundeffects.R;

/**
 * Layout ids, aliases of the generated R.
 */
public final class LayoutIds {
    public static final int aud_cut_activity_cutter_audio_converter = R.layout.aud_cut_activity_cutter_audio_converter;
    public static final int aud_cut_activity_trim = R.layout.aud_cut_activity_trim;
}
