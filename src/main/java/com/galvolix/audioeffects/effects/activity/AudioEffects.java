/*
 * Hosts a picker of numbered audio effects, starts the chosen effect's own screen for a result,
 * and turns the extras that screen returns into a JSON string for the caller. The nested
 * IntentBuilder packs the input path, total duration, an optional preselected effect, the view
 * mode, which effect IDs to show and per-effect default settings into the starting Intent.
 * onCreate reads those extras and fills the EffectsList, and if an effect was preselected it
 * starts that effect at once; list taps go through launchEffect instead. Both paths use request
 * code 100 and record the effect ID in effectType, and onActivityResult switches on that ID to
 * choose which extras to decode.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.resources.DrawableIds;
import break_.new_.new_.const_.effects.AmplifyEffectConfig;
import break_.new_.new_.const_.effects.AudioTrimArgs;
import break_.new_.new_.const_.effects.BassArgs;
import break_.new_.new_.const_.effects.ChorusArgs;
import break_.new_.new_.const_.effects.DelayEffectConfig;
import break_.new_.new_.const_.effects.EarwaxEffectConfig;
import break_.new_.new_.const_.effects.EchoEffectConfig;
import break_.new_.new_.const_.effects.EffectArgs;
import break_.new_.new_.const_.effects.EqualizeArgs;
import break_.new_.new_.const_.effects.FadeEffectConfig;
import break_.new_.new_.const_.effects.FlangerArgs;
import break_.new_.new_.const_.effects.PitchArgs;
import break_.new_.new_.const_.effects.PresetInfo;
import break_.new_.new_.const_.effects.SpeedEffectConfig;
import break_.new_.new_.const_.effects.TrebleEffectConfig;
import break_.new_.new_.const_.equalizer.DebugLog;
import app.io.file.util.FileHelper;

import com.galvolix.audioeffects.effects.widget.EffectsList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Effect IDs are plain ints from 1 to 13, shared by launchEffect, onCreate, onActivityResult and
 * IntentBuilder. The switch cases pair them with args classes and JSON names: 1 trim, 2 echo, 3
 * amplify, 4 speed, 5 delay, 6 fade, 7 pitch, 8 bass, 9 treble, 10 earwax, 11 chorus, 12 flanger,
 * 13 equalize.
 */
public class AudioEffects extends BaseEffectActivity2 {

    /**
     * ID of the effect whose screen was last started, or -1 for none. onActivityResult reads it to
     * decide which extras to decode, so it must be set before startActivityForResult, and it
     * survives recreation through onSaveInstanceState.
     */
    private int effectType = -1;
    /**
     * The source audio path and its length come from ARG_PATH and ARG_TOTAL_DURATION in onCreate
     * and are handed to every effect screen's createIntent.
     */
    private String inputPath;
    private long totalDuration;

    /**
     * Set to true only when onCreate auto-starts a preselected effect. When a result is not
     * decoded, this flag decides between closing the activity (true) and staying on the list
     * (false).
     */
    private boolean launched = false;

    /**
     * Handles list taps. Each ID maps to its args class, and the args are rebuilt from this
     * activity's own Intent extras, so defaults packed by IntentBuilder's with* methods reach the
     * effect screen. An unknown ID leaves effectType unchanged and args null, so nothing starts.
     * This path never sets launched, so cancelling a screen opened from here returns to the list.
     */
    public void launchEffect(int effectId) {
        EffectArgs args = null;
        if (effectId == 1) {
            effectType = 1;
            args = AudioTrimArgs.fromBundle(getIntent().getExtras());
        } else if (effectId == 6) {
            effectType = 6;
            args = FadeEffectConfig.fromBundle(getIntent().getExtras());
        } else if (effectId == 5) {
            effectType = 5;
            args = DelayEffectConfig.fromBundle(getIntent().getExtras());
        } else if (effectId == 4) {
            effectType = 4;
            args = SpeedEffectConfig.fromBundle(getIntent().getExtras());
        } else if (effectId == 3) {
            effectType = 3;
            args = AmplifyEffectConfig.fromBundle(getIntent().getExtras());
        } else if (effectId == 13) {
            effectType = 13;
            args = EqualizeArgs.fromBundle(getIntent().getExtras());
        } else if (effectId == 2) {
            effectType = 2;
            args = EchoEffectConfig.fromBundle(getIntent().getExtras());
        } else if (effectId == 11) {
            effectType = 11;
            args = ChorusArgs.fromBundle(getIntent().getExtras());
        } else if (effectId == 12) {
            effectType = 12;
            args = FlangerArgs.fromBundle(getIntent().getExtras());
        } else if (effectId == 7) {
            effectType = 7;
            args = PitchArgs.fromBundle(getIntent().getExtras());
        } else if (effectId == 8) {
            effectType = 8;
            args = BassArgs.fromBundle(getIntent().getExtras());
        } else if (effectId == 9) {
            effectType = 9;
            args = TrebleEffectConfig.fromBundle(getIntent().getExtras());
        } else if (effectId == 10) {
            effectType = 10;
            args = EarwaxEffectConfig.fromBundle(getIntent().getExtras());
        }

        // Request code 100 is the only one onActivityResult decodes.
        if (args != null) {
            Intent intent = args.createIntent(this, inputPath, totalDuration);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Only an OK result for request 100 that carries data is decoded. The JSON built from it goes
     * back to this activity's caller as the result Intent's data Uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Every result starts with an "enabled" flag, which defaults to true when the screen
            // left it out. A JSONException here or in any case below replaces object with an empty
            // one, and the length check after the switch turns that into RESULT_CANCELED.
            JSONObject object = new JSONObject();
            boolean enabled = true;
            try {
                enabled = data.getBooleanExtra("EXTRA_ENABLED", true);
                object.put("enabled", enabled);
            } catch (JSONException ex) {
                object = new JSONObject();
            }

            // Each case reads the extras of the effect in effectType, then adds its "effect" name
            // and parameters. Absent numeric extras fall back to -1 (0 for fade durations, 1 for
            // the channel count). JSONObject.put with a null value removes the key, so a missing
            // unit string simply does not appear. If effectType matches no case, only "enabled" is
            // sent back.
            switch (effectType) {
                case 2: {
                    float delayData = data.getFloatExtra("EXTRA_DELAY", -1);
                    float decayFactorData = data.getFloatExtra("EXTRA_DECAY_FACTOR", -1);
                    String delayUnitData = data.getStringExtra("EXTRA_ECHO_DELAY_UNIT");
                    try {
                        object.put("effect", "echo");
                        object.put("delay_unit", delayUnitData);
                        object.put("delay", delayData);
                        object.put("decay", decayFactorData);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 1: {
                    long startData = data.getLongExtra("EXTRA_START_POS", -1);
                    long durationData = data.getLongExtra("EXTRA_DURATION", -1);
                    // The trimmed file comes back as the result Intent's data Uri, and FileHelper
                    // resolves it to a path.
                    String trimPath = FileHelper.getPath(this, data.getData());
                    try {
                        object.put("effect", "trim");
                        object.put("duration", durationData);
                        object.put("start", startData);
                        // end is derived from the other two values: start 2000 and duration 5000
                        // give end 7000, in whatever unit the trim screen used.
                        object.put("end", startData + durationData);
                        object.put("trimPath", trimPath);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 3: {
                    float amplifyData = data.getFloatExtra("EXTRA_AMPLIFY", -1);
                    String amplifyUnitData = data.getStringExtra("EXTRA_AMPLIFY_UNIT");

                    // When EXTRA_AMPLIFY is absent (-1), no effect keys are added. The object then
                    // holds only "enabled", is non-empty, and is still returned with RESULT_OK.
                    if (amplifyData != -1) {
                        try {
                            object.put("effect", "amplify");
                            object.put("amplify_unit", amplifyUnitData);
                            object.put("amplify", amplifyData);
                        } catch (JSONException ex) {
                            object = new JSONObject();
                        }
                    }
                } break;
                case 4: {
                    int speedData = data.getIntExtra("EXTRA_SPEED", -1);
                    String speedUnitData = data.getStringExtra("EXTRA_SPEED_UNIT");

                    // Works like the amplify case: a speed of -1 adds nothing beyond "enabled".
                    if (speedData != -1) {
                        try {
                            object.put("effect", "speed");
                            object.put("speed_unit", speedUnitData);
                            object.put("speed", speedData);
                        } catch (JSONException ex) {
                            object = new JSONObject();
                        }
                    }
                } break;
                case 6: {
                    boolean isFadeInData = data.getBooleanExtra("EXTRA_FADE_IN", false);
                    boolean isFadeOutData = data.getBooleanExtra("EXTRA_FADE_OUT", false);
                    int fadeInDurationData = data.getIntExtra("EXTRA_FADE_IN_DURATION", 0);
                    int fadeOutDurationData = data.getIntExtra("EXTRA_FADE_OUT_DURATION", 0);
                    String fadeDurationUnitData = data.getStringExtra("EXTRA_FADE_DURATION_UNIT");

                    try {
                        object.put("effect", "fade");
                        object.put("duration_unit", fadeDurationUnitData);
                        object.put("fade_in", isFadeInData);
                        object.put("fade_out", isFadeOutData);
                        object.put("fadein_duration", fadeInDurationData);
                        object.put("fadeout_duration", fadeOutDurationData);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 5: {
                    // The channel count defaults to 1 when absent.
                    int numOfChannels = data.getIntExtra("EXTRA_NUM_CHANNELS", 1);
                    String delayUnitData = data.getStringExtra("EXTRA_DELAY_UNIT");
                    float[] delaysData = data.getFloatArrayExtra("EXTRA_DELAYS");

                    try {
                        object.put("effect", "delay");
                        object.put("delay_unit", delayUnitData);
                        object.put("channels_count", numOfChannels);

                        // The array gets one entry per channel, but no more than delaysData
                        // supplies. For example, 2 channels with delays {0.5, 1.0, 1.5} give [0.5,
                        // 1.0], and 3 channels with {0.5} give [0.5]. With no array extra at all,
                        // "delays" is left out.
                        if (delaysData != null) {
                            JSONArray array = new JSONArray();
                            for (int i=0; i<numOfChannels; i++) {
                                if (i < delaysData.length) {
                                    array.put(i, delaysData[i]);
                                }
                            }
                            object.put("delays", array);
                        }
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 7: {
                    float pitchFrequency = data.getFloatExtra("EXTRA_PITCH_FREQUENCY", -1);
                    float mainFreaquency = data.getFloatExtra("EXTRA_PITCH_MAIN_FREQUENCY", -1);
                    String frequencyUnitData = data.getStringExtra("EXTRA_FREQUENCY_UNIT");
                    try {
                        object.put("effect", "pitch");
                        object.put("pitch_frequency_unit", frequencyUnitData);
                        object.put("pitch_main_frequency", mainFreaquency);
                        object.put("pitch", pitchFrequency);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 13: {
                    // The equalizer screen returns its settings as JSON text rather than as
                    // separate extras.
                    String data_json = data.getStringExtra("EXTRA_DATA_JSON");

                    if (data_json != null) {
                        try {
                            object.put("effect", "equalize");
                            JSONObject jsonData = new JSONObject(data_json);
                            // Every top-level key of that JSON is copied in after "enabled" and
                            // "effect", so a key with the same name overwrites them. For example,
                            // {"enabled":false,"preamp":2} makes the result's enabled false.
                            // Malformed text throws JSONException, which empties the result and
                            // cancels it.
                            Iterator<String> keys = jsonData.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                object.put(key, jsonData.get(key));
                            }
                        } catch (JSONException ex) {
                            object = new JSONObject();
                        }
                    }
                } break;
                case 8: {
                    // Bass and treble gain and frequency are read as ints, and are -1 when absent.
                    int bassGain = data.getIntExtra("EXTRA_BASS_GAIN", -1);
                    int bassFrequency = data.getIntExtra("EXTRA_BASS_FREQUENCY", -1);
                    String bassWidthType = data.getStringExtra("EXTRA_BASS_WIDTH_TYPE");
                    String bassGainUnit = data.getStringExtra("EXTRA_BASS_GAIN_UNIT");
                    String bassFrequenctUnit = data.getStringExtra("EXTRA_BASS_FREQUENCY_UNIT");

                    try {
                        object.put("effect", "bass");
                        object.put("bass_gain_unit", bassGainUnit);
                        object.put("width_type", bassWidthType);
                        object.put("bass_frequency", bassFrequency);
                        object.put("bass_frequency_unit", bassFrequenctUnit);
                        object.put("bass_gain", bassGain);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 9: {
                    int trebleGain = data.getIntExtra("EXTRA_TREBLE_GAIN", -1);
                    int trebleFrequency = data.getIntExtra("EXTRA_TREBLE_FREQUENCY", -1);
                    String trebleWidthType = data.getStringExtra("EXTRA_TREBLE_WIDTH_TYPE");
                    String trebleGainUnit = data.getStringExtra("EXTRA_TREBLE_GAIN_UNIT");
                    String trebleFrequenctUnit = data.getStringExtra("EXTRA_TREBLE_FREQUENCY_UNIT");

                    try {
                        object.put("effect", "treble");
                        object.put("treble_gain_unit", trebleGainUnit);
                        object.put("treble_frequency_unit", trebleFrequenctUnit);
                        object.put("width_type", trebleWidthType);
                        object.put("treble_frequency", trebleFrequency);
                        object.put("treble_gain", trebleGain);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 11: {
                    // Chorus uses the same EXTRA_DELAY and EXTRA_DECAY_FACTOR key names as echo,
                    // and flanger also reads EXTRA_DELAY. Only effectType tells these results
                    // apart.
                    float delay = data.getFloatExtra("EXTRA_DELAY", -1);
                    float decay = data.getFloatExtra("EXTRA_DECAY_FACTOR", -1);
                    float depth = data.getFloatExtra("EXTRA_DEPTH", -1);
                    float rate = data.getFloatExtra("EXTRA_RATE", -1);

                    String delayUnit = data.getStringExtra("EXTRA_CHORUS_DELAY_UNIT");
                    String rateUnit = data.getStringExtra("EXTRA_CHORUS_RATE_UNIT");

                    try {
                        object.put("effect", "chorus");
                        object.put("delay_unit", delayUnit);
                        object.put("rate_unit", rateUnit);
                        object.put("delay", delay);
                        object.put("decay", decay);
                        object.put("depth", depth);
                        object.put("rate", rate);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 12: {
                    // Flanger mixes float extras (delay, depth, rate) with int extras (feedback,
                    // mix, phase). Each getter must match the type the flanger screen stored,
                    // because an extra read with the wrong type yields the default -1.
                    float delay = data.getFloatExtra("EXTRA_DELAY", -1);
                    float depth = data.getFloatExtra("EXTRA_DEPTH", -1);
                    int feedback = data.getIntExtra("EXTRA_FEEDBACK", -1);
                    int mix = data.getIntExtra("EXTRA_MIX", -1);
                    float rate = data.getFloatExtra("EXTRA_RATE", -1);
                    int phase = data.getIntExtra("EXTRA_PHASE", -1);
                    String interp = data.getStringExtra("EXTRA_INTERP");
                    String shape = data.getStringExtra("EXTRA_SHAPE");

                    String delayUnit = data.getStringExtra("EXTRA_FLANGER_DELAY_UNIT");
                    String feedbackUnit = data.getStringExtra("EXTRA_FLANGER_FEEDBACK_UNIT");
                    String rateUnit = data.getStringExtra("EXTRA_FLANGER_RATE_UNIT");

                    try {
                        object.put("effect", "flanger");
                        object.put("delay_unit", delayUnit);
                        object.put("rate_unit", rateUnit);
                        object.put("feedback_unit", feedbackUnit);
                        object.put("delay", delay);
                        object.put("depth", depth);
                        object.put("feedback", feedback);
                        object.put("mix", mix);
                        object.put("rate", rate);
                        object.put("phase", phase);
                        object.put("interp", interp);
                        object.put("shape", shape);
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
                case 10: {
                    try {
                        // Earwax carries no parameters, only its name and the enabled flag.
                        object.put("effect", "earwax");
                    } catch (JSONException ex) {
                        object = new JSONObject();
                    }
                } break;
            }
            // An empty object here can only come from a JSONException. Otherwise the JSON text is
            // wrapped with Uri.parse as the result data, so the receiver gets it through
            // getData().
            if (object.length() > 0) {
                String returnData = object.toString();

                DebugLog.log("returnData:", returnData);

                Intent retIntent = new Intent();
                retIntent.setData(Uri.parse(returnData));
                setResult(RESULT_OK, retIntent);
            } else {
                setResult(RESULT_CANCELED);
            }
        } else {
            // A result that is cancelled, carries no data or has another request code returns to
            // the list when the effect screen was opened from the list. It closes this activity
            // when the screen had been auto-started from onCreate (launched is true).
            if (!launched) {
                return;
            }
        }
        // Reached after every decoded result, and after undecoded ones when launched is true.
        finish();
    }


    /**
     * effectType must outlive recreation, because the effect screen's result may arrive at a new
     * instance. launched keeps the close-on-cancel choice for onActivityResult.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_EFFECT_TYPE", effectType);
        outState.putBoolean("STATE_LAUNCHED", launched);
    }

    /**
     * Reads the launch extras, builds the effect list, and on a fresh start opens the preselected
     * effect directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_audio_effects);
        setToolbarTitle(getString(StringIds.audio_effect_title));

        Intent intent = getIntent();

        // Saved state wins over the Intent, so an effect chosen from the list after launch is
        // still known after recreation.
        effectType = intent.getIntExtra("ARG_EFFECT", -1);
        if (savedInstanceState != null) {
            effectType = savedInstanceState.getInt("STATE_EFFECT_TYPE", effectType);
            launched = savedInstanceState.getBoolean("STATE_LAUNCHED", launched);
        }
        inputPath = intent.getStringExtra("ARG_PATH");
        totalDuration = intent.getLongExtra("ARG_TOTAL_DURATION", 0);

        List<Integer> effects = new ArrayList<>();
        // ARG_SHOWN_EFFECTS takes precedence over ARG_HIDDEN_EFFECTS, and IntentBuilder.build
        // writes at most one of them. Each branch walks IDs 1 to 13 in order, so the list is
        // sorted by ID whatever order the caller gave. For example, shown {9, 2, 20} lists 2 then
        // 9, and hidden {1, 13} lists 2 through 12.
        if (intent.hasExtra("ARG_SHOWN_EFFECTS")) {
            ArrayList<Integer> shownEffects = intent.getIntegerArrayListExtra("ARG_SHOWN_EFFECTS");
            for (int i = 1; i <= 13; i++) {
                if (shownEffects.contains(i))
                    effects.add(i);
            }
        } else if (intent.hasExtra("ARG_HIDDEN_EFFECTS")) {
            ArrayList<Integer> hiddenEffects = intent.getIntegerArrayListExtra("ARG_HIDDEN_EFFECTS");
            for (int i = 1; i <= 13; i++) {
                if (!hiddenEffects.contains(i))
                    effects.add(i);
            }
        } else {
            for (int i = 1; i <= 13; i++)
                effects.add(i);
        }

        // Each ID gets a PresetInfo with its title string and the shared icon. The ID travels with
        // the item so a tap can pass it to launchEffect.
        List<PresetInfo> list = new ArrayList<>();
        PresetInfo item;
        for (Integer effect: effects) {
            switch (effect) {
                case 2:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_echo), DrawableIds.audeffect_ic_effect_layer); break;
                case 1:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_trim), DrawableIds.audeffect_ic_effect_layer); break;
                case 3:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_amplifier), DrawableIds.audeffect_ic_effect_layer); break;
                case 4:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_speed), DrawableIds.audeffect_ic_effect_layer); break;
                case 6:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_fade), DrawableIds.audeffect_ic_effect_layer); break;
                case 5:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_delay), DrawableIds.audeffect_ic_effect_layer); break;
                case 13:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_equalizer), DrawableIds.audeffect_ic_effect_layer); break;
                case 11:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_chorus), DrawableIds.audeffect_ic_effect_layer); break;
                case 12:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_flanger), DrawableIds.audeffect_ic_effect_layer); break;
                case 8:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_bass), DrawableIds.audeffect_ic_effect_layer); break;
                case 9:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_treble), DrawableIds.audeffect_ic_effect_layer); break;
                case 10:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_earwax), DrawableIds.audeffect_ic_effect_layer); break;
                case 7:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_pitch), DrawableIds.audeffect_ic_effect_layer); break;
                default:
                    item = new PresetInfo(effect, getString(StringIds.audeffect_pitch), DrawableIds.audeffect_ic_effect_layer); break;
            }
            list.add(item);
        }

        // setViewType gets ARG_VIEW_MODE, or 0 when it is absent.
        EffectsList effectsList = findViewById(ViewIds.effect_list);
        effectsList.setList(list);
        effectsList.setOnEffectClickListener(new EffectClickListener());
        effectsList.setViewType(intent.getIntExtra("ARG_VIEW_MODE", 0));

        // The list is set up before this check, but no effect can run without an input path, so
        // the activity closes at once.
        if (inputPath == null) {
            finish();
            return;
        }

        // Repeats launchEffect's mapping without assigning effectType, which already holds the
        // preselected ID. Any ID outside 1 to 13, including -1, leaves args null, and only the
        // list is shown.
        EffectArgs args = null;
        switch (effectType) {
            case 1:
                args = AudioTrimArgs.fromBundle(intent.getExtras()); break;
            case 6:
                args = FadeEffectConfig.fromBundle(intent.getExtras()); break;
            case 5:
                args = DelayEffectConfig.fromBundle(intent.getExtras()); break;
            case 4:
                args = SpeedEffectConfig.fromBundle(intent.getExtras()); break;
            case 3:
                args = AmplifyEffectConfig.fromBundle(intent.getExtras()); break;
            case 13:
                args = EqualizeArgs.fromBundle(intent.getExtras()); break;
            case 2:
                args = EchoEffectConfig.fromBundle(intent.getExtras()); break;
            case 7:
                args = PitchArgs.fromBundle(intent.getExtras()); break;
            case 8:
                args = BassArgs.fromBundle(intent.getExtras()); break;
            case 9:
                args = TrebleEffectConfig.fromBundle(intent.getExtras()); break;
            case 11:
                args = ChorusArgs.fromBundle(intent.getExtras()); break;
            case 12:
                args = FlangerArgs.fromBundle(intent.getExtras()); break;
            case 10:
                args = EarwaxEffectConfig.fromBundle(intent.getExtras()); break;
        }
        // Skipped on recreation so that a second effect screen is not stacked over the one already
        // open. launched records that this instance opened the effect directly.
        if (args != null && savedInstanceState == null) {
            launched = true;
            Intent chooserIntent = args.createIntent(this, inputPath, totalDuration);
            startActivityForResult(chooserIntent, 100);
        }
    }

    /**
     * Forwards list taps to launchEffect with the item's ID and ignores null items.
     */
    private class EffectClickListener implements EffectsList.OnEffectClickListener {
        @Override
        public void onEffectClick(PresetInfo item) {

            if (item != null) {
                launchEffect(item.presetId);
            }

        }
    }


    /**
     * Builds the Intent that starts AudioEffects. Effect defaults from the with* methods collect
     * in one Bundle, which build() merges with the fixed arguments, so the calls can come in any
     * order before build().
     */
    public static class IntentBuilder {

        private Context context;
        private String inputPath;
        private long totalDuration;
        private int effect = -1;
        /**
         * Only one of these lists reaches the Intent, and shownEffects wins when both are
         * non-empty.
         */
        private ArrayList<Integer> shownEffects, hiddenEffects;
        private int viewMode = 0;
        /**
         * Created by the first with* call or by build(). Because it is filled through putAll, a
         * key written twice keeps the later value.
         */
        private Bundle extras;

        private IntentBuilder(Context context, String inputPath, long totalDuration) {
            shownEffects = new ArrayList<>();
            hiddenEffects = new ArrayList<>();
            this.context = context;
            this.inputPath = inputPath;
            this.totalDuration = totalDuration;
        }


        /**
         * context and inputPath are not checked here; build() rejects a null value for either.
         */
        public static IntentBuilder of(Context context,
                                       String inputPath,
                                       long totalDuration) {
            return new IntentBuilder(context, inputPath, totalDuration);
        }

        /**
         * Every with* method follows the same pattern. It creates the effect's own builder, sets
         * its fields, and copies the builder's Bundle into extras, where the matching fromBundle
         * call in onCreate or launchEffect reads it back. Here the single treble value goes to
         * setValue.
         */
        public IntentBuilder withTreble(boolean enabled, int treble_frequency) {
            if (extras == null) extras = new Bundle();
            TrebleEffectConfig.TrebleEffectBuilder builder = TrebleEffectConfig.TrebleEffectBuilder.create();
            builder.setEnabled(enabled);
            builder.setValue(treble_frequency);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * Throws IllegalArgumentException when context or inputPath is null. extras is written
         * into rather than replaced, so a second build() call reuses the same Bundle with the
         * latest fixed arguments.
         */
        public Intent build() {
            if (context == null) {
                throw new IllegalArgumentException("AudioEffects.IntentBuilder: mContext = null");
            }
            if (inputPath == null) {
                throw new IllegalArgumentException("AudioEffects.IntentBuilder: mInputPath = null");
            }
            Intent intent = new Intent(context, AudioEffects.class);
            if (extras == null) {
                extras = new Bundle();
            }
            // Without setEffect, ARG_EFFECT is left out, onCreate reads -1 and shows only the
            // list.
            if (effect != -1) {
                extras.putInt("ARG_EFFECT", effect);
            }
            extras.putString("ARG_PATH", inputPath);
            extras.putLong("ARG_TOTAL_DURATION", totalDuration);
            extras.putInt("ARG_VIEW_MODE", viewMode);
            if (!shownEffects.isEmpty()) {
                extras.putIntegerArrayList("ARG_SHOWN_EFFECTS", shownEffects);
            } else if (!hiddenEffects.isEmpty()) {
                extras.putIntegerArrayList("ARG_HIDDEN_EFFECTS", hiddenEffects);
            }
            return intent.putExtras(extras);
        }

        public IntentBuilder setEffect(int effect) {
            this.effect = effect;
            return this;
        }

        /**
         * filePath is handed to the trim builder apart from the activity's inputPath, and trimPath
         * goes to setSaveDir. start and end are stored as offsets, while the trim result later
         * reports start and duration.
         */
        public IntentBuilder withTrim(int start, int end, String filePath, String trimPath) {
            if (extras == null) extras = new Bundle();
            AudioTrimArgs.AudioTrimBuilder builder = AudioTrimArgs.AudioTrimBuilder.create();
            builder.setStartOffset(start);
            builder.setEndOffset(end);
            builder.setFilePath(filePath);
            builder.setSaveDir(trimPath);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        public IntentBuilder withEarwax(boolean enabled) {
            if (extras == null) extras = new Bundle();
            EarwaxEffectConfig.EarwaxEffectBuilder builder = EarwaxEffectConfig.EarwaxEffectBuilder.create();
            builder.setEnabled(enabled);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * The single amplify amount goes to setValue; the result path reads it back as
         * EXTRA_AMPLIFY.
         */
        public IntentBuilder withAmplify(boolean enabled, float value) {
            if (extras == null) extras = new Bundle();
            AmplifyEffectConfig.AmplifyEffectBuilder builder = AmplifyEffectConfig.AmplifyEffectBuilder.create();
            builder.setEnabled(enabled);
            builder.setValue(value);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * delay and decay map to setDelay and setDecayFactor. The echo result returns them as
         * "delay" and "decay".
         */
        public IntentBuilder withEcho(boolean enabled, float delay, float decay) {
            if (extras == null) extras = new Bundle();
            EchoEffectConfig.EchoEffectBuilder builder = EchoEffectConfig.EchoEffectBuilder.create();
            builder.setEnabled(enabled);
            builder.setDelay(delay);
            builder.setDecayFactor(decay);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * Note the argument order: rate comes before depth here, while the setters are called
         * depth first. Each value still reaches the setter of the same name.
         */
        public IntentBuilder withChorus(boolean enabled, float delay, float rate, float depth, float decay) {
            if (extras == null) extras = new Bundle();
            ChorusArgs.ChorusBuilder builder = ChorusArgs.ChorusBuilder.create();
            builder.setEnabled(enabled);
            builder.setDelay(delay);
            builder.setDepth(depth);
            builder.setRate(rate);
            builder.setDecayFactor(decay);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * Feedback, mix and phase are ints, matching the int extras read back in the flanger
         * result.
         */
        public IntentBuilder withFlanger(boolean enabled, float delay, float depth, int feedback, int mix, float rate, int phase) {
            if (extras == null) extras = new Bundle();
            FlangerArgs.FlangerBuilder builder = FlangerArgs.FlangerBuilder.create();
            builder.setEnabled(enabled);
            builder.setDelay(delay);
            builder.setDepth(depth);
            builder.setFeedback(feedback);
            builder.setMix(mix);
            builder.setRate(rate);
            builder.setPhase(phase);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * The preset argument goes to setMaxFrequency, while name, preamp and the per-band gain
         * array are packed together by setEqualizeSettings.
         */
        public IntentBuilder withEqualizer(boolean enabled, float preset, String name, float preamp, float[] gain) {
            if (extras == null) extras = new Bundle();
            EqualizeArgs.EqualizeBuilder builder = EqualizeArgs.EqualizeBuilder.create();
            builder.setEnabled(enabled);
            builder.setMaxFrequency(preset);
            builder.setEqualizeSettings(name, preamp, gain);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * Only the bass frequency is set here; gain and width type come back from the bass
         * screen's result.
         */
        public IntentBuilder withBass(boolean enabled, int bass_frequency) {
            if (extras == null) extras = new Bundle();
            BassArgs.BassBuilder builder = BassArgs.BassBuilder.create();
            builder.setEnabled(enabled);
            builder.setBass(bass_frequency);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * delays is varargs, so callers can list per-channel values inline, for example
         * withDelay(true, 2, 0.5f, 1.0f). setChannelDefaults receives the count and the array
         * together.
         */
        public IntentBuilder withDelay(boolean enabled, int channels, float... delays) {
            if (extras == null) extras = new Bundle();
            DelayEffectConfig.DelayEffectBuilder builder = DelayEffectConfig.DelayEffectBuilder.create();
            builder.setEnabled(enabled);
            builder.setChannelDefaults(channels, delays);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * Each fade direction is set with its own flag and duration, and the fade result returns
         * them as fade_in/fadein_duration and fade_out/fadeout_duration.
         */
        public IntentBuilder withFade(boolean enabled, boolean fadein, int fadein_duration, boolean fadeout, int fadeout_duration) {
            if (extras == null) extras = new Bundle();
            FadeEffectConfig.FadeEffectBuilder builder = FadeEffectConfig.FadeEffectBuilder.create();
            builder.setEnabled(enabled);
            builder.setFadeIn(fadein, fadein_duration);
            builder.setFadeOut(fadeout, fadeout_duration);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * Keeps only IDs 1 to 13, stores a copy and clears any hidden list. If nothing valid
         * remains, for example with setShownEffects(0, 14) or no arguments, both lists are
         * cleared, build() writes neither extra, and all 13 effects show.
         */
        public IntentBuilder setShownEffects(Integer...effects) {
            List<Integer> shownEffects = new ArrayList<>();
            if (effects != null) {
                for (Integer effect: effects) {
                    if (effect >= 1
                            && effect <= 13) {
                        shownEffects.add(effect);
                    }
                }
            }
            if (shownEffects.isEmpty()) {
                this.shownEffects.clear();
                this.hiddenEffects.clear();
            } else {
                this.hiddenEffects.clear();
                this.shownEffects = new ArrayList<>(shownEffects);
            }
            return this;
        }

        /**
         * Passed through unchecked as ARG_VIEW_MODE for EffectsList.setViewType.
         */
        public IntentBuilder setViewMode(int viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        /**
         * frequency and main_frequency go to separate setters, and the pitch result returns them
         * as "pitch" and "pitch_main_frequency".
         */
        public IntentBuilder withPitch(boolean enabled, float frequency, float main_frequency) {
            if (extras == null) extras = new Bundle();
            PitchArgs.PitchBuilder builder = PitchArgs.PitchBuilder.create();
            builder.setMainFrequency(main_frequency);
            builder.setFrequency(frequency);
            builder.setEnabled(enabled);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }

        /**
         * speed is an int, matching the int EXTRA_SPEED read back in onActivityResult.
         */
        public IntentBuilder withSpeed(boolean enabled, int speed) {
            if (extras == null) extras = new Bundle();
            SpeedEffectConfig.SpeedEffectBuilder builder = SpeedEffectConfig.SpeedEffectBuilder.create();
            builder.setEnabled(enabled);
            builder.setSpeed(speed);
            Bundle bundle = builder.getArgs();
            extras.putAll(bundle);
            return this;
        }
    }


}
