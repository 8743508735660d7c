/*
 * Edits the four parameters of an FFmpeg chorus filter and previews the result on the selected
 * span of the input audio. Each parameter lives in a seek bar whose integer progress maps to a
 * value by (progress + 1) / 100, so steps are 0.01 and the lowest value is 0.01. A text field
 * beside each bar mirrors that value and can be typed into. bindViews sets ranges, defaults and
 * listeners, and applyIntent overlays values passed through createIntent. Any change while the
 * effect is enabled rebuilds the command through buildCommand and restarts the preview export.
 * Values leave the screen as result extras in applyAndFinish, or as a JSON preset that
 * onActivityResult can load back.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import app.ffmpeg.shell.CommandLine;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import break_.new_.new_.const_.equalizer.DebugLog;
import break_.new_.new_.const_.equalizer.PresetStore;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bars' progress is the only stored state for the four parameters. Text fields, the command,
 * presets and result extras are all read back from progress, so any value shown or exported is
 * already a 0.01 step inside the bar's range.
 */
public class ChorusEffectActivity extends BaseEffectActivity {
    private SwitchCompat enableToggle;
    /**
     * Ranges set in bindViews: depth 0.01 to 10, delay 0.01 to 100, rate 0.01 to 20, loud 0.01 to
     * 1. Loud is the value passed to the filter as its decay.
     */
    private AppCompatSeekBar depthSeek, rateSeek, delaySeek, loudSeek;
    private AppCompatEditText depthValue, rateValue, delayValue, loudValue;
    /**
     * Its start and end seek values, divided by 1000, become the atrim bounds in seconds in
     * buildCommand.
     */
    private AudioPreview audioPreview;

    /**
     * Every progress change, whether from the user or from code, restarts the preview, but the
     * text field is rewritten only for user drags. When the text watcher moves the bar, fromUser
     * is false, so half-typed text is left alone and the two listeners do not feed each other in a
     * loop.
     */
    private SeekBar.OnSeekBarChangeListener delaySeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if (fromUser)
                delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Same pattern as the delay listener, for the decay value shown as loud.
     */
    private SeekBar.OnSeekBarChangeListener loudSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if (fromUser)
                loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Same pattern as the delay listener, for depth.
     */
    private SeekBar.OnSeekBarChangeListener depthSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if (fromUser)
                depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Same pattern as the delay listener, for rate.
     */
    private SeekBar.OnSeekBarChangeListener rateSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if (fromUser)
                rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // DO NOTHING
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // DO NOTHING
        }
    };
    /**
     * Only refreshes the preview. updatePreview itself decides between exporting and resetting
     * from the toggle's current state.
     */
    private CompoundButton.OnCheckedChangeListener enableCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    /**
     * The loud argument travels under ARG_DECAY_FACTOR, the same name stem as the
     * EXTRA_DECAY_FACTOR extra that applyAndFinish returns. Values that are not above zero or
     * exceed a bar's top are ignored by applyIntent, and that bar keeps its default.
     */
    public static Intent createIntent(Context context, String inputPath, long totalDuration, float delay, float loud,
                                      float depth, float rate, boolean chorusEnabled) {
        return new Intent(context, ChorusEffectActivity.class)
                .putExtra("ARG_PATH", inputPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_DELAY", delay)
                .putExtra("ARG_DEPTH", depth)
                .putExtra("ARG_RATE", rate)
                .putExtra("ARG_DECAY_FACTOR", loud)
                .putExtra("ARG_CHORUS_ENABLED", chorusEnabled);
    }

    /**
     * Progress 0 gives 0.01 and progress 99 gives 1.00. The four FromProgress helpers are
     * identical, and so are the four ToProgress ones.
     */
    private float delayFromProgress(int progress) {
        return (progress + 1) / 100f;
    }

    /**
     * Inverse of delayFromProgress, truncating toward zero: 0.5 gives 0.5 * 100 - 1 = 49. A value
     * below 0.01 gives a negative result, and a float product that falls just under a whole number
     * drops one step. Callers therefore depend on setProgress clamping into range and always
     * rebuild the displayed text from the bar.
     */
    private int delayToProgress(float delay) {
        return (int) (delay * 100 - 1);
    }

    private float loudFromProgress(int progress) {
        return (progress + 1) / 100f;
    }

    private int loudToProgress(float loud) {
        return (int) (loud * 100 - 1);
    }

    private float depthFromProgress(int progress) {
        return (progress + 1) / 100f;
    }

    private int depthToProgress(float depth) {
        return (int) (depth * 100 - 1);
    }

    private float rateFromProgress(int progress) {
        return (progress + 1) / 100f;
    }

    private int rateToProgress(float rate) {
        return (int) (rate * 100 - 1);
    }

    /**
     * Called from every listener, so each change starts a new export of the trimmed, filtered span
     * into the inherited test file. With the effect switched off, the preview is reset instead of
     * exporting.
     */
    private void updatePreview() {
        if (enableToggle.isChecked())
            audioPreview.startExport(buildCommand(), testFile.getAbsolutePath(), false);
        else
            audioPreview.reset();
    }

    @Override
    protected void applyIntent(Intent intent) {
        enableToggle.setChecked(intent.getBooleanExtra("ARG_CHORUS_ENABLED", true));
        // Attached only after the initial setChecked, so restoring the enabled state from the
        // intent does not start an export.
        enableToggle.setOnCheckedChangeListener(enableCheckListener);

        // buildCommand reads both ends of the selected range. The preview therefore refreshes when
        // the range moves and once the player reports its duration.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float start, float end) {
                updatePreview();
            }
        });

        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean known) {
                updatePreview();
            }
        });

        // -1 marks a missing extra.
        float delay = intent.getFloatExtra("ARG_DELAY", -1);
        float loud = intent.getFloatExtra("ARG_DECAY_FACTOR", -1);
        float depth = intent.getFloatExtra("ARG_DEPTH", -1);
        float rate = intent.getFloatExtra("ARG_RATE", -1);

        // The value must be above zero and no larger than the bar's top value, here
        // delayFromProgress(9999) = 100. Anything else keeps the default from bindViews. The
        // setProgress call fires the seek listener, which restarts the preview.
        if (delay != -1 && delay > 0 && delay <= delayFromProgress(delaySeek.getMax())) {
            delaySeek.setProgress(delayToProgress(delay));
            // The text is rebuilt from the bar rather than from the raw extra, so it shows the
            // truncated step. The listener skipped this because fromUser was false.
            delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));
        }

        if (loud != -1 && loud > 0 && loud <= loudFromProgress(loudSeek.getMax())) {
            loudSeek.setProgress(loudToProgress(loud));
            loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));
        }

        if (depth != -1 && depth > 0 && depth <= depthFromProgress(depthSeek.getMax())) {
            depthSeek.setProgress(depthToProgress(depth));
            depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));
        }

        if (rate != -1 && rate > 0 && rate <= rateFromProgress(rateSeek.getMax())) {
            rateSeek.setProgress(rateToProgress(rate));
            rateValue.setText(String.format(Locale.US, "%1.2f", rateFromProgress(rateSeek.getProgress())));
        }

        // inputPath and totalDuration are inherited fields; the duration is narrowed to int for
        // the preview.
        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String preset) {
        // Any non-empty name passes, including one of only spaces, since TextUtils.isEmpty checks
        // only for null or zero length.
        return !TextUtils.isEmpty(preset);
    }

    @Override
    protected String getEffectName() {
        // Matches the literal "chorus" key used with PresetStore in savePreset and
        // onActivityResult.
        return "chorus";
    }

    @Override
    protected void bindViews() {
        // The preview is bound first because the seek listeners call updatePreview. Each bar's
        // listener is attached only after its setProgress, so the defaults load without starting
        // exports.
        audioPreview = (AudioPreview) findViewById(ViewIds.audio_preview);

        enableToggle = (SwitchCompat) findViewById(ViewIds.sw_toggle_enable_effect);
        enableToggle.setChecked(true);

        depthSeek = (AppCompatSeekBar) findViewById(ViewIds.depth_seek);
        depthValue = (AppCompatEditText) findViewById(ViewIds.depth_value);

        // setMax takes progress units: depthToProgress(10) = 999, so the top value is
        // depthFromProgress(999) = 10.00. The default 4.26 goes through the truncating conversion,
        // and the text is derived from the resulting progress.
        depthSeek.setMax(depthToProgress(10));
        depthSeek.setProgress(depthToProgress(4.26f));
        depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));
        depthSeek.setOnSeekBarChangeListener(depthSeekListener);

        delaySeek = (AppCompatSeekBar) findViewById(ViewIds.delay_seek);
        delayValue = (AppCompatEditText) findViewById(ViewIds.delay_value);
        // Top value 100.00 at progress 9999; default 80.4.
        delaySeek.setMax(delayToProgress(100));
        delaySeek.setProgress(delayToProgress(80.4f));
        delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));
        delaySeek.setOnSeekBarChangeListener(delaySeekListener);

        rateSeek = (AppCompatSeekBar) findViewById(ViewIds.rate_seek);
        rateValue = (AppCompatEditText) findViewById(ViewIds.rate_value);
        // Top value 20.00 at progress 1999; default 6.4.
        rateSeek.setMax(rateToProgress(20));
        rateSeek.setProgress(rateToProgress(6.4f));
        rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(rateSeek.getProgress())));
        rateSeek.setOnSeekBarChangeListener(rateSeekListener);

        loudSeek = (AppCompatSeekBar) findViewById(ViewIds.loud_seek);
        loudValue = (AppCompatEditText) findViewById(ViewIds.loud_value);
        // Top value 1.00 at progress 99; the default 0.5 gives progress 49.
        loudSeek.setMax(loudToProgress(1));
        loudSeek.setProgress(loudToProgress(0.5f));
        loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));
        loudSeek.setOnSeekBarChangeListener(loudSeekListener);

        // Text field listeners come last, after every field already holds its formatted default.
        bindDelayListeners();
        bindRateListeners();
        bindDepthListeners();
        bindLoudListeners();
    }

    /**
     * Example: a range of 1500 to 4000 gives atrim=1.5:4.0 followed by the chorus, so trimming
     * runs before the effect. Floats are joined with Float.toString, which always writes a dot
     * whatever the device locale.
     */
    protected CommandLine buildCommand() {
        float begin = audioPreview.getStartSeek() / 1000f;
        float end = audioPreview.getEndSeek() / 1000f;

        float delay = delayFromProgress(delaySeek.getProgress());
        float decays = loudFromProgress(loudSeek.getProgress());
        float depths = depthFromProgress(depthSeek.getProgress());
        float rates = rateFromProgress(rateSeek.getProgress());

        // FFmpeg's chorus options in positional order are in_gain, out_gain, delays, decays,
        // speeds, depths. Both gains are therefore fixed at 1.0, and rate fills the speeds slot
        // ahead of depth.
        String chorus = "chorus=1.0:1.0:" + delay + ":" + decays + ":" + rates + ":" + depths;

        final CommandLine.Builder command = new CommandLine.Builder();
        command.addThreads();

        command.addOptionWithValue("-i", inputPath);
        // -vn drops any video stream so only audio is written.
        command.addOption("-vn");
        command.addOptionWithValue("-filter:a", "atrim=" + begin + ":" + end + "," + chorus);
        command.addFile(testFile.getAbsolutePath(), true);
        return command.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 with a data string carries the chosen preset's name.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String preset = data.getDataString();

            // Null means the store has no preset of that name under "chorus", and the screen is
            // left unchanged.
            JSONObject presetData = PresetStore.getInstance(this).getPreset(preset, "chorus");
            if (presetData == null)
                return;

            DebugLog.log("onLoadPreset", preset + "," + presetData.toString());

            try {
                // All four reads happen before any bar is touched. A missing or non-numeric key
                // throws JSONException and leaves every parameter as it was. Preset values are not
                // range-checked here; setProgress clamps them into each bar's range.
                JSONObject data2 = presetData.getJSONObject("data");

                float delay = (float) data2.getDouble("delay");
                float rate = (float) data2.getDouble("rate");
                float depth = (float) data2.getDouble("depth");
                float decay = (float) data2.getDouble("decay_factor");

                depthSeek.setProgress(depthToProgress(depth));
                depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));

                delaySeek.setProgress(delayToProgress(delay));
                delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));

                rateSeek.setProgress(rateToProgress(rate));
                rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(rateSeek.getProgress())));

                loudSeek.setProgress(loudToProgress(decay));
                loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));

                // Seek listeners fire only for progress that actually changed. This call makes
                // sure the preview refreshes even when the preset matches the current values.
                updatePreview();
            } catch (JSONException e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_chorus_effect);

        setTitle(StringIds.audeffect_effect_chorus_title);
    }

    /**
     * Preview playback follows the lifecycle: onDestroy calls the preview's onPause, onPause calls
     * its onStop, and onResume calls resume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPreview.onPause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioPreview.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resume();
    }

    @Override
    public void onToggleEnableEffect(View view) {
        // Toggling fires enableCheckListener once applyIntent has attached it, which then previews
        // or resets.
        enableToggle.toggle();
    }

    @Override
    protected void resetValues() {
        // Uses the same defaults as bindViews, so both places must change together. Only bars
        // whose progress moves fire their listeners, so the explicit updatePreview at the end
        // covers a reset where nothing moved.
        depthSeek.setProgress(depthToProgress(4.26f));
        depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));

        delaySeek.setProgress(delayToProgress(80.4f));
        delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));

        rateSeek.setProgress(rateToProgress(6.4f));
        rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(rateSeek.getProgress())));

        loudSeek.setProgress(loudToProgress(0.5f));
        loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));

        updatePreview();
    }

    /**
     * Links the delay text field and bar in both directions. The rate, loud and depth methods
     * below repeat this with their own field and bar.
     */
    private void bindDelayListeners() {
        delayValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field replaces whatever was typed with the bar's value. Typed 150
                // maps to progress 14999, is clamped to 9999, and is shown as 100.00.
                if (!hasFocus) {
                    delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));
                }
            }
        });

        delayValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Programmatic setText calls usually run while the field lacks focus. Returning
                // here keeps them from being parsed back into the bar.
                if (!delayValue.hasFocus())
                    return;

                // An empty field moves the bar to 0.01 but leaves the text empty, so the user can
                // keep typing.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    delaySeek.setProgress(delayToProgress(0.01f));
                } else {
                    try {
                        // Typed text moves the bar, but the text stays as typed until focus leaves
                        // or Done is pressed. Typing 2.345 gives progress 233, so the bar holds
                        // 2.34 while the field still shows 2.345.
                        float progress = Float.parseFloat(s.toString().trim());
                        delaySeek.setProgress(delayToProgress(progress));
                    } catch (NumberFormatException nfe) {
                        // Unparsable text snaps the bar to 0.01 and rewrites the field. This
                        // setText re-enters afterTextChanged with focus still held, parses "0.01"
                        // and sets the same progress, so the nesting stops there.
                        delaySeek.setProgress(delayToProgress(0.01f));
                        delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));
                    }
                }
            }
        });

        delayValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done rewrites the text to the bar's value. Returning false leaves the action
                // unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    delayValue.setText(String.format(Locale.US, "%.2f", delayFromProgress(delaySeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Rate counterpart of bindDelayListeners, with the same focus guard, 0.01 fallback and Done
     * handling.
     */
    private void bindRateListeners() {
        rateValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(rateSeek.getProgress())));
                }
            }
        });

        rateValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!rateValue.hasFocus())
                    return;

                if (TextUtils.isEmpty(s.toString().trim())) {
                    rateSeek.setProgress(rateToProgress(0.01f));
                } else {
                    try {
                        float progress = Float.parseFloat(s.toString().trim());
                        // Above 20 the bar clamps to progress 1999, while the field keeps the
                        // typed text until focus leaves.
                        rateSeek.setProgress(rateToProgress(progress));
                    } catch (NumberFormatException nfe) {
                        rateSeek.setProgress(rateToProgress(0.01f));
                        rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(rateSeek.getProgress())));
                    }
                }
            }
        });

        rateValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    rateValue.setText(String.format(Locale.US, "%.2f", rateFromProgress(rateSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Loud counterpart of bindDelayListeners, with the same focus guard, 0.01 fallback and Done
     * handling.
     */
    private void bindLoudListeners() {
        loudValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));
                }
            }
        });

        loudValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!loudValue.hasFocus())
                    return;

                if (TextUtils.isEmpty(s.toString().trim())) {
                    loudSeek.setProgress(loudToProgress(0.01f));
                } else {
                    try {
                        float progress = Float.parseFloat(s.toString().trim());
                        // Typed 3 gives progress 299, which clamps to 99, so the bar sits at 1.00
                        // while the field still shows 3 until focus leaves.
                        loudSeek.setProgress(loudToProgress(progress));
                    } catch (NumberFormatException nfe) {
                        loudSeek.setProgress(loudToProgress(0.01f));
                        loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));
                    }
                }
            }
        });

        loudValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loudValue.setText(String.format(Locale.US, "%.2f", loudFromProgress(loudSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Depth counterpart of bindDelayListeners, with the same focus guard, 0.01 fallback and Done
     * handling.
     */
    private void bindDepthListeners() {
        depthValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));
                }
            }
        });

        depthValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!depthValue.hasFocus())
                    return;

                if (TextUtils.isEmpty(s.toString().trim())) {
                    depthSeek.setProgress(depthToProgress(0.01f));
                } else {
                    try {
                        float progress = Float.parseFloat(s.toString().trim());
                        depthSeek.setProgress(depthToProgress(progress));
                    } catch (NumberFormatException nfe) {
                        depthSeek.setProgress(depthToProgress(0.01f));
                        depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));
                    }
                }
            }
        });

        depthValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    depthValue.setText(String.format(Locale.US, "%.2f", depthFromProgress(depthSeek.getProgress())));
                }
                return false;
            }
        });
    }

    @Override
    protected boolean savePreset(String preset) {
        // Values are read from the bars, with unit labels, under the same keys that
        // onActivityResult reads from a preset's data object. Loud is stored as decay_factor.
        JSONObject object = new JSONObject();

        try {
            object.put("delay_unit", "ms");
            object.put("rate_unit", "hz");
            object.put("delay", delayFromProgress(delaySeek.getProgress()));
            object.put("rate", rateFromProgress(rateSeek.getProgress()));
            object.put("depth", depthFromProgress(depthSeek.getProgress()));
            object.put("decay_factor", loudFromProgress(loudSeek.getProgress()));
        } catch (JSONException e) {
            // Any JSONException ends the save with false before the store is called.
            return false;
        }

        // The store's success flag goes straight back to the caller.
        return PresetStore.getInstance(this).savePreset("chorus", preset, object);
    }

    @Override
    protected void applyAndFinish() {
        // Values come from the bars, so they are the same truncated steps the preview used. The
        // enabled flag is included whether the effect is on or off.
        Intent response = new Intent()
                .putExtra("EXTRA_ENABLED", enableToggle.isChecked())
                .putExtra("EXTRA_CHORUS_DELAY_UNIT", "ms")
                .putExtra("EXTRA_CHORUS_RATE_UNIT", "Hz")
                .putExtra("EXTRA_DELAY", delayFromProgress(delaySeek.getProgress()))
                .putExtra("EXTRA_DECAY_FACTOR", loudFromProgress(loudSeek.getProgress()))
                .putExtra("EXTRA_DEPTH", depthFromProgress(depthSeek.getProgress()))
                .putExtra("EXTRA_RATE", rateFromProgress(rateSeek.getProgress()));

        // The result is set before finish so the caller receives this intent.
        setResult(RESULT_OK, response);
        finish();
    }
}
