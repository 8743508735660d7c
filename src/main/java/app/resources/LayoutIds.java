/*
 * Gives the audio effect screens' layouts static names: one activity layout per effect, plus list,
 * preset and item layouts. Each field holds the int id the generated class assigns, so
 * setContentView or an inflater given one loads the same layout as the R field.
 */
package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * Layout ids, aliases of the generated R.
 */
public final class LayoutIds {
    /**
     * Fields are kept in name order; the order has no runtime effect, so a new layout goes in its
     * alphabetical place.
     */
    public static final int activity_amplify_effect = R.layout.activity_amplify_effect;
    public static final int activity_audio_effects = R.layout.activity_audio_effects;
    public static final int activity_basseffect = R.layout.activity_basseffect;
    public static final int activity_chorus_effect = R.layout.activity_chorus_effect;
    public static final int activity_delay_effect = R.layout.activity_delay_effect;
    public static final int activity_earwax_effect = R.layout.activity_earwax_effect;
    public static final int activity_echo_effect = R.layout.activity_echo_effect;
    public static final int activity_equalize_effect = R.layout.activity_equalize_effect;
    public static final int activity_fade = R.layout.activity_fade;
    public static final int activity_flange_effect = R.layout.activity_flange_effect;
    public static final int activity_pitch_effect = R.layout.activity_pitch_effect;
    public static final int activity_presets = R.layout.activity_presets;
    public static final int activity_speed_effect = R.layout.activity_speed_effect;
    public static final int activity_treble_effect = R.layout.activity_treble_effect;
    public static final int add_preset_view = R.layout.add_preset_view;
    public static final int delay_channel_item = R.layout.delay_channel_item;
    public static final int effect_item = R.layout.effect_item;
    public static final int equalizer_bar = R.layout.equalizer_bar;
    public static final int grey_spinner_checked_text_view_item = R.layout.grey_spinner_checked_text_view_item;
    public static final int grid_effect_item = R.layout.grid_effect_item;
    public static final int preset_item = R.layout.preset_item;
    /**
     * This is a layout id; ViewIds in this package has a view id of the same name, and the two are
     * different ids, so swapping them loads or finds the wrong resource.
     */
    public static final int recycler_view = R.layout.recycler_view;
}
