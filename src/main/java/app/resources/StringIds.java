/*
 * Gives the audio effect screens' strings static names: effect names, screen titles and the preset
 * dialog texts. Each field is an int resource id, not text, so getString or a Toast given it turns
 * it into words in the current locale.
 */
package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * String ids, aliases of the generated R.
 */
public final class StringIds {
    /**
     * Fields are in name order; a new string goes in its alphabetical place, which has no runtime
     * effect.
     */
    public static final int app_name = R.string.app_name;
    /**
     * Short effect names run from here in name order, one id per effect; most also have a matching
     * ..._effect_..._title id below.
     */
    public static final int audeffect_amplifier = R.string.audeffect_amplifier;
    public static final int audeffect_bass = R.string.audeffect_bass;
    public static final int audeffect_chorus = R.string.audeffect_chorus;
    public static final int audeffect_delay = R.string.audeffect_delay;
    public static final int audeffect_delay_channel = R.string.audeffect_delay_channel;
    /**
     * Message and title of the delete-preset alert; the two ids after them answer its outcome.
     */
    public static final int audeffect_delete_preset_alert_msg = R.string.audeffect_delete_preset_alert_msg;
    public static final int audeffect_delete_preset_alert_title = R.string.audeffect_delete_preset_alert_title;
    public static final int audeffect_delete_preset_filed = R.string.audeffect_delete_preset_filed;
    public static final int audeffect_delete_preset_success = R.string.audeffect_delete_preset_success;
    public static final int audeffect_earwax = R.string.audeffect_earwax;
    public static final int audeffect_echo = R.string.audeffect_echo;
    /**
     * Screen titles, one per effect from amplify to treble; amplifier and speed each also have an
     * ..._effect_screen_ id, listed among them by name.
     */
    public static final int audeffect_effect_amplify_title = R.string.audeffect_effect_amplify_title;
    public static final int audeffect_effect_bass_title = R.string.audeffect_effect_bass_title;
    public static final int audeffect_effect_chorus_title = R.string.audeffect_effect_chorus_title;
    public static final int audeffect_effect_delay_title = R.string.audeffect_effect_delay_title;
    public static final int audeffect_effect_earwax_title = R.string.audeffect_effect_earwax_title;
    public static final int audeffect_effect_echo_title = R.string.audeffect_effect_echo_title;
    public static final int audeffect_effect_equalizer_title = R.string.audeffect_effect_equalizer_title;
    public static final int audeffect_effect_fade_title = R.string.audeffect_effect_fade_title;
    public static final int audeffect_effect_flanger_title = R.string.audeffect_effect_flanger_title;
    public static final int audeffect_effect_pitch_title = R.string.audeffect_effect_pitch_title;
    public static final int audeffect_effect_screen_amplifier = R.string.audeffect_effect_screen_amplifier;
    public static final int audeffect_effect_screen_speed = R.string.audeffect_effect_screen_speed;
    public static final int audeffect_effect_speed_title = R.string.audeffect_effect_speed_title;
    public static final int audeffect_effect_treble_title = R.string.audeffect_effect_treble_title;
    public static final int audeffect_equalizer = R.string.audeffect_equalizer;
    public static final int audeffect_fade = R.string.audeffect_fade;
    /**
     * The preset save and naming texts are spread through the list by name order, not grouped:
     * failed_to_save here, the naming checks, then save_success and the save dialog's own ids.
     */
    public static final int audeffect_failed_to_save_preset = R.string.audeffect_failed_to_save_preset;
    public static final int audeffect_flanger = R.string.audeffect_flanger;
    public static final int audeffect_invalid_preset_name_msg = R.string.audeffect_invalid_preset_name_msg;
    public static final int audeffect_pitch = R.string.audeffect_pitch;
    public static final int audeffect_preset_name_already_exist_msg = R.string.audeffect_preset_name_already_exist_msg;
    public static final int audeffect_preset_save_success = R.string.audeffect_preset_save_success;
    public static final int audeffect_presets_title = R.string.audeffect_presets_title;
    public static final int audeffect_save_preset_cancel = R.string.audeffect_save_preset_cancel;
    public static final int audeffect_save_preset_ok = R.string.audeffect_save_preset_ok;
    public static final int audeffect_save_preset_title = R.string.audeffect_save_preset_title;
    public static final int audeffect_set_preset_name_msg = R.string.audeffect_set_preset_name_msg;
    public static final int audeffect_speed = R.string.audeffect_speed;
    public static final int audeffect_treble = R.string.audeffect_treble;
    /**
     * trim is the one short effect name with no matching title id.
     */
    public static final int audeffect_trim = R.string.audeffect_trim;
    /**
     * audio_effect_title lacks the audeffect_ prefix, as app_name does, so a search by that prefix
     * misses both.
     */
    public static final int audio_effect_title = R.string.audio_effect_title;
}
