/*
 * Gives the effect screens' view ids static names for findViewById: seek and value pairs, toggles,
 * preset controls and list containers. Each field holds the int id from the generated class; one
 * id may be used in several layouts, so a lookup must start from the right parent view.
 */
package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * View ids, aliases of the generated R.
 */
public final class ViewIds {
    /**
     * Most effect controls are a ..._seek id and a ..._value id with the same prefix, e.g.
     * amplify_seek and amplify_value; a new control keeps the pair.
     */
    public static final int amplify_seek = R.id.amplify_seek;
    /**
     * amplify_title and speed_title sit beside their pairs; the plain title further down is a
     * separate id.
     */
    public static final int amplify_title = R.id.amplify_title;
    public static final int amplify_value = R.id.amplify_value;
    public static final int audio_preview = R.id.audio_preview;
    public static final int bass_seek = R.id.bass_seek;
    public static final int bass_value = R.id.bass_value;
    public static final int channels = R.id.channels;
    /**
     * chk_fadein and fadein_chk_toggle are two distinct ids, as are the fadeout ones, so each
     * needs its own lookup.
     */
    public static final int chk_fadein = R.id.chk_fadein;
    public static final int chk_fadeout = R.id.chk_fadeout;
    public static final int delay_channel = R.id.delay_channel;
    public static final int delay_seek = R.id.delay_seek;
    public static final int delay_value = R.id.delay_value;
    public static final int delete_preset = R.id.delete_preset;
    public static final int depth_seek = R.id.depth_seek;
    public static final int depth_value = R.id.depth_value;
    public static final int done_action = R.id.done_action;
    public static final int effect_list = R.id.effect_list;
    public static final int equalizer_band = R.id.equalizer_band;
    public static final int equalizer_bands = R.id.equalizer_bands;
    public static final int equalizer_seek = R.id.equalizer_seek;
    public static final int equalizer_value = R.id.equalizer_value;
    public static final int fadein_chk_toggle = R.id.fadein_chk_toggle;
    public static final int fadein_time_txt = R.id.fadein_time_txt;
    public static final int fadeout_chk_toggle = R.id.fadeout_chk_toggle;
    public static final int fadeout_time_txt = R.id.fadeout_time_txt;
    public static final int feedback_seek = R.id.feedback_seek;
    public static final int feedback_value = R.id.feedback_value;
    /**
     * icon and title carry generic names; each is one id shared by every layout that uses it, so
     * findViewById on the wrong parent can return another view.
     */
    public static final int icon = R.id.icon;
    public static final int load_presets = R.id.load_presets;
    public static final int loud_seek = R.id.loud_seek;
    public static final int loud_value = R.id.loud_value;
    public static final int mix_seek = R.id.mix_seek;
    public static final int mix_value = R.id.mix_value;
    public static final int no_presets = R.id.no_presets;
    public static final int phase_seek = R.id.phase_seek;
    public static final int phase_value = R.id.phase_value;
    public static final int pitch_seek = R.id.pitch_seek;
    public static final int pitch_value = R.id.pitch_value;
    public static final int preamp_seek = R.id.preamp_seek;
    public static final int preamp_value = R.id.preamp_value;
    public static final int preset = R.id.preset;
    public static final int preset_action = R.id.preset_action;
    public static final int preset_title = R.id.preset_title;
    public static final int presets = R.id.presets;
    public static final int rate_seek = R.id.rate_seek;
    public static final int rate_value = R.id.rate_value;
    /**
     * A view id; LayoutIds in this package has a layout id of the same name, and the two must not
     * be swapped.
     */
    public static final int recycler_view = R.id.recycler_view;
    public static final int reset = R.id.reset;
    public static final int save_preset = R.id.save_preset;
    public static final int seek_fadein = R.id.seek_fadein;
    public static final int seek_fadeout = R.id.seek_fadeout;
    public static final int speed_seek = R.id.speed_seek;
    public static final int speed_title = R.id.speed_title;
    public static final int speed_value = R.id.speed_value;
    public static final int spinner_equalizer_presets = R.id.spinner_equalizer_presets;
    public static final int sw_toggle_enable_effect = R.id.sw_toggle_enable_effect;
    public static final int title = R.id.title;
    /**
     * toggle differs from sw_toggle_enable_effect and the fade toggles; each is its own id.
     */
    public static final int toggle = R.id.toggle;
    public static final int toolbar = R.id.toolbar;
    public static final int treble_seek = R.id.treble_seek;
    public static final int treble_value = R.id.treble_value;
}
