/*
 * Hosts an echo-effect editor screen where a switch, two seek bars and two number fields set an
 * echo delay in seconds and a decay factor, and an audio preview plays the result. Seek bars hold
 * the real values as integer progress through the paired conversion methods; the text fields
 * mirror them and write back to them while focused. Every change of switch, sliders, trim range or
 * loaded preset runs updatePreview, which rebuilds an ffmpeg aecho command and exports a preview
 * file. applyIntent seeds the controls from the launching intent, and the chosen values leave
 * either as a result intent or as a saved JSON preset.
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

public class EchoEffectActivity extends BaseEffectActivity {

    private AudioPreview audioPreview;
    private SwitchCompat enableSwitch;
    private AppCompatSeekBar delaySeek;
    private AppCompatEditText delayValue;
    private AppCompatSeekBar loudSeek;
    private AppCompatEditText loudValue;

    /**
     * Fires for programmatic setProgress calls too, so loading, resetting or typing a value also
     * refreshes the preview; only drags rewrite the text, since programmatic callers set the text
     * themselves.
     */
    private SeekBar.OnSeekBarChangeListener delaySeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();

            if (fromUser) {
                delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Same pattern as the delay listener, for the decay factor shown as loudness.
     */
    private SeekBar.OnSeekBarChangeListener loudSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();

            if (fromUser) {
                loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private CompoundButton.OnCheckedChangeListener enableCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    /**
     * Maps seconds to progress so progress 0 means 0.01 s; the cast truncates, so 1.234 gives
     * 123.4 - 1 = 122.4, then 122, which reads back as 1.23.
     */
    private int delayToProgress(float delay) {
        return (int) (delay*100.0f - 1);
    }

    /**
     * Inverse of delayToProgress: progress p becomes (p + 1) / 100, so 39 gives 0.40 s and 499
     * gives 5.00 s.
     */
    private float progressToDelay(int progress) {
        return (float) (progress + 1) / 100.0f;
    }

    /**
     * Same 0.01-step mapping as delay, used for the decay factor: 0.3 gives 29 and 1.0 gives 99.
     */
    private int loudnessToProgress(float loudness) {
        return (int) (loudness*100.0f - 1);
    }

    private float progressToLoudness(int progress) {
        return (float) (progress + 1) / 100.0f;
    }

    /**
     * With the switch off the preview is reset rather than exported; otherwise the current control
     * values are rendered into testFile through a fresh export.
     */
    private void updatePreview() {
        if(!enableSwitch.isChecked()) {
            audioPreview.reset();
        } else {
            CommandLine commandLine = buildFfmpegCommand();
            audioPreview.startExport(commandLine, testFile.getAbsolutePath(), false);
        }
    }

    private void setupDelayInputs() {
        // Losing focus rewrites the field from the seek bar, so text typed out of range or with
        // extra digits is replaced by the value actually stored.
        delayValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
            }
        });

        delayValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips changes while the field is unfocused, so text set by the listeners or by
                // reset and preset code is not pushed back into the seek bar.
                if (!delayValue.hasFocus()) return;

                // An empty field maps to the minimum of 0.01 s but leaves the text blank, letting
                // the user keep typing.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    delaySeek.setProgress(delayToProgress(0.01f));
                    return;
                }

                try {
                    // Values outside 0.01 to 5.00 give progress outside the bar's range; Android's
                    // SeekBar clamps them, e.g. 0 gives -1 and is held at 0.
                    float value = Float.parseFloat(s.toString().trim());
                    delaySeek.setProgress(delayToProgress(value));
                } catch (NumberFormatException e) {
                    delaySeek.setProgress(delayToProgress(0.01f));
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
            }
        });
        delayValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }

                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still runs after the text is reformatted.
                return false;
            }
        });
    }

    /**
     * Mirrors setupDelayInputs for the decay field, with the same focus guard, empty-text fallback
     * to 0.01 and reformat on Done or focus loss.
     */
    private void setupLoudInputs() {
        loudValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));
                }
            }
        });

        loudValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!loudValue.hasFocus()) return;

                if (TextUtils.isEmpty(s.toString().trim())) {
                    loudSeek.setProgress(loudnessToProgress(0.01f));
                    return;
                }

                try {
                    float value = Float.parseFloat(s.toString().trim());
                    loudSeek.setProgress(loudnessToProgress(value));
                } catch (NumberFormatException e) {
                    loudSeek.setProgress(loudnessToProgress(0.01f));
                    loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));
                }
            }
        });
        loudValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));
                }

                return false;
            }
        });
    }

    @Override
    protected boolean isValidPresetName(String presetName) {
        return !TextUtils.isEmpty(presetName);
    }

    @Override
    protected String getEffectName() {
        return "echo";
    }

    /**
     * Each max is set before its progress, and the seek listeners are attached only after the
     * defaults of 0.40 s and 0.30, so binding does not trigger a preview export.
     */
    @Override
    protected void bindViews() {
        audioPreview = findViewById(ViewIds.audio_preview);

        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        delaySeek = findViewById(ViewIds.delay_seek);
        delayValue = findViewById(ViewIds.delay_value);
        // delayToProgress(5.0f) is 499, giving a delay range of 0.01 to 5.00 s.
        delaySeek.setMax(delayToProgress(5.0f));
        delaySeek.setProgress(delayToProgress(0.4f));
        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        delaySeek.setOnSeekBarChangeListener(delaySeekListener);
        loudSeek = findViewById(ViewIds.loud_seek);
        loudValue = findViewById(ViewIds.loud_value);
        // loudnessToProgress(1.0f) is 99, so the decay factor ranges from 0.01 to 1.00.
        loudSeek.setMax(loudnessToProgress(1.0f));
        loudSeek.setProgress(loudnessToProgress(0.3f));
        loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));
        loudSeek.setOnSeekBarChangeListener(loudSeekListener);
        setupDelayInputs();
        setupLoudInputs();
    }

    /**
     * The preview seek positions are divided by 1000 to turn milliseconds into seconds for atrim,
     * and the delay is multiplied by 1000 because aecho takes delays in milliseconds.
     */
    protected CommandLine buildFfmpegCommand() {
        float from = audioPreview.getStartSeek()/1000.0f;
        float to = audioPreview.getEndSeek()/1000.0f;

        // With defaults this yields "aecho=1.0:1.0:400.0:0.3", meaning input and output gain 1.0,
        // one 400 ms echo and decay 0.3.
        String effect = "aecho=1.0:1.0:" + (progressToDelay(delaySeek.getProgress()) * 1000.0f) + ":" + progressToLoudness(loudSeek.getProgress());

        CommandLine.Builder commandBuilder = new CommandLine.Builder();
        commandBuilder.addThreads();

        commandBuilder.addOptionWithValue("-i", inputPath);
        // -vn drops any video stream so only audio reaches the filter and output file.
        commandBuilder.addOption("-vn");
        // atrim runs first, so only the selected range is echoed; for a range of 2000 to 7500 ms
        // the chain starts "atrim=2.0:7.5,".
        commandBuilder.addOptionWithValue("-filter:a", "atrim="+from+":"+to+","+effect);
        commandBuilder.addFile(testFile.getAbsolutePath(), true);

        return commandBuilder.build();
    }

    @Override
    protected void applyAndFinish() {
        // Delay is returned in seconds with an explicit unit extra, and the decay factor under its
        // own key; the enabled flag is returned even when off.
        setResult(RESULT_OK, new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_ECHO_DELAY_UNIT", "seconds")
                .putExtra("EXTRA_DELAY", progressToDelay(delaySeek.getProgress()))
                .putExtra("EXTRA_DECAY_FACTOR", progressToLoudness(loudSeek.getProgress()))
        );
        finish();
    }

    @Override
    protected void applyIntent(Intent intent) {
        // The switch state is set before its listener is attached, so restoring it does not start
        // a preview on its own.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_ECHO_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(enableCheckListener);
        // Both trim-range changes and the moment the media duration is known re-run the preview,
        // so the first export happens once the player is ready.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float from, float to) {
                updatePreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean success) {
                updatePreview();
            }
        });

        // -1 marks a missing extra; this check, together with the range check below it, keeps the
        // 0.40 s and 0.30 defaults when a value is missing, non-positive or above the bar's top.
        float delay = intent.getFloatExtra("ARG_DELAY", -1);
        float decayFactor = intent.getFloatExtra("ARG_DECAY_FACTOR", -1);

        if (delay != -1 && delay > 0 && delay <= progressToDelay(delaySeek.getMax())) {
            delaySeek.setProgress(delayToProgress(delay));
            delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        }
        if (decayFactor != -1 && decayFactor > 0 && decayFactor <= progressToLoudness(loudSeek.getMax())) {
            loudSeek.setProgress(loudnessToProgress(decayFactor));
            loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));
        }

        // Called last, after the listeners are registered, so the duration callback can reach
        // updatePreview.
        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 returns the chosen preset name as the intent's data string, and it is
        // looked up under the "echo" effect name.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String presetName = data.getDataString();
            JSONObject presetData = PresetStore.getInstance(this).getPreset(presetName, getEffectName());

            if (presetData == null)
                return;

            DebugLog.log("onLoadPreset", (presetName + "," + presetData.toString()));

            try {
                JSONObject data1 = presetData.getJSONObject("data");
                // Both values are read before either bar is moved, so a preset missing one key
                // hits the ignored JSONException and leaves both controls unchanged.
                float delay = (float) data1.getDouble("delay");
                float decay = (float) data1.getDouble("decay_factor");
                // Preset values are not range-checked here; out-of-range ones are clamped by the
                // seek bar, and each setProgress also fires a preview before the explicit one
                // below.
                delaySeek.setProgress(delayToProgress(delay));
                delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                loudSeek.setProgress(loudnessToProgress(decay));
                loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));
                updatePreview();
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onToggleEnableEffect(View view) {
        // Toggling fires enableCheckListener once applyIntent has attached it, which resets or
        // rebuilds the preview.
        enableSwitch.toggle();
    }

    @Override
    protected void resetValues() {
        // Restores the same defaults bindViews sets, 0.40 s and 0.30, with the text fields
        // rewritten to match.
        delaySeek.setProgress(delayToProgress(0.4f));
        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        loudSeek.setProgress(loudnessToProgress(0.3f));
        loudValue.setText(String.format(Locale.US, "%.2f", progressToLoudness(loudSeek.getProgress())));

        updatePreview();
    }

    @Override
    protected boolean savePreset(String presetName) {
        JSONObject data = new JSONObject();
        try {
            data.put("delay_unit", "seconds");
            data.put("delay", progressToDelay(delaySeek.getProgress()));
            data.put("decay_factor", progressToLoudness(loudSeek.getProgress()));
        } catch (JSONException e) {
            return false;
        }
        return PresetStore.getInstance(this)
                .savePreset(getEffectName(), presetName, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_echo_effect);

        setTitle(StringIds.audeffect_effect_echo_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resume();
    }

    /**
     * The preview is stopped when the screen pauses and resumed in onResume, so playback does not
     * continue in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        audioPreview.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPreview.onPause();
    }

    /**
     * The delay, decay and enabled extras use the keys applyIntent reads; delay is in seconds and
     * decayFactor should lie in 0.01 to 1.00 to be applied.
     */
    public static Intent createIntent(Context context,
                                      String inputPath,
                                      long duration,
                                      float delay,
                                      float decayFactor,
                                      boolean active) {
        return new Intent(context, EchoEffectActivity.class)
                .putExtra("ARG_PATH", inputPath)
                .putExtra("ARG_TOTAL_DURATION", duration)
                .putExtra("ARG_DELAY", delay)
                .putExtra("ARG_DECAY_FACTOR", decayFactor)
                .putExtra("ARG_ECHO_ENABLED", active);
    }
}
