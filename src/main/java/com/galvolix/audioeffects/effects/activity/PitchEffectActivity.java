/*
 * Lets the user pick a rate in kHz from 1.0 to 150.0 in 0.1 steps, preview it, and return it to
 * the caller together with a baseline rate. A seek bar holds the value as integer steps, converted
 * by progressToPitch and pitchToProgress, and an edit text mirrors it in both directions. Start
 * values come from createIntent's extras or from a stored preset. Seek changes, the enable switch,
 * trim-range changes and player readiness call refreshPreview, which renders the ffmpeg command
 * from buildCommand into testFile or resets the preview when the effect is off.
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

public class PitchEffectActivity extends BaseEffectActivity {


    private SwitchCompat enableSwitch;

    private AppCompatSeekBar pitchSeek;
    private AppCompatEditText pitchValueText;


    private AudioPreview audioPreview;
    /**
     * Baseline rate in kHz from the caller, forced into 1.0 to 150.0 (48.1 otherwise); resetValues
     * returns to it, and presets and results carry it along.
     */
    private float mainFrequency;


    /**
     * Each step adds 0.1 kHz to a floor of 1.0: progress 0 gives 1.0, and the maximum 1490 gives
     * 150.0.
     */
    private float progressToPitch(int progress) {
        return progress / 10.f + 1.0f;
    }

    /**
     * The int cast truncates, so 2.37 gives 13.7, then 13, which reads back as 2.3; a rate under
     * 1.0 gives negative progress, which the seek bar clamps to 0.
     */
    private int pitchToProgress(float pitch) {
        return (int) ((pitch - 1.0f) * 10);
    }

    /**
     * applyIntent reads these extras and replaces any rate outside 1.0 to 150.0.
     */
    public static Intent createIntent(Context context, String path, float mainFrequency,
                                      float pitch, boolean enableEffect) {
        return new Intent(context, PitchEffectActivity.class)
                .putExtra("ARG_PATH", path)
                .putExtra("ARG_PITCH_MAIN_FREQUENCY", mainFrequency)
                .putExtra("ARG_PITCH_FREQUENCY", pitch)
                .putExtra("ARG_PITCH_ENABLED", enableEffect);
    }

    private void bindPitchInput() {
        pitchValueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field rewrites it from the seek bar, so text that was rejected, such
                // as 0.5, is replaced by the last accepted value.
                if (!hasFocus) {
                    pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));
                }
            }
        });

        pitchValueText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only edits made while the field has focus are acted on; text set by code while
                // it is unfocused is ignored, so the two mirrors do not feed back into each other.
                if (!pitchValueText.hasFocus()) {
                    return;
                }
                if (!TextUtils.isEmpty(editable.toString().trim())) {

                    try {
                        float speed = Float.parseFloat(editable.toString().trim());
                        // Values below 1.0 leave the seek bar where it was. Values above 150.0
                        // give progress past 1490, which the seek bar clamps to its maximum.
                        if (speed < 1.0f) {
                            return;
                        }
                        pitchSeek.setProgress(pitchToProgress(speed));
                    } catch (NumberFormatException e) {
                        // Unparsable text, such as a lone dot, snaps the rate to 1.0 and rewrites
                        // the field.
                        pitchSeek.setProgress(pitchToProgress(1.0f));
                        pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));
                    }
                } else {
                    // An empty field moves the seek bar to 1.0 but leaves the text empty until
                    // focus leaves.
                    pitchSeek.setProgress(pitchToProgress(1.0f));
                }
            }
        });
        pitchValueText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done rewrites the text to one decimal; returning false leaves the event
                // unconsumed.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));
                }
                return false;
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Renders on every change, programmatic ones included; only user drags rewrite the
            // text, and code that sets progress writes the text itself.
            refreshPreview();
            if (!b) return;
            pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(i)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private CompoundButton.OnCheckedChangeListener enableListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            refreshPreview();
        }
    };

    private void refreshPreview() {
        // Only the enable switch gates rendering, so any enabled rate, the baseline included, is
        // rendered.
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.startExport(buildCommand(), testFile.getAbsolutePath(), false);
    }

    @Override
    protected void applyIntent(Intent intent) {
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_PITCH_ENABLED", true));
        // Attached after the initial setChecked, so restoring the state does not render.
        enableSwitch.setOnCheckedChangeListener(enableListener);

        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float minRange, float maxRange) {
                refreshPreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean isVideo) {
                refreshPreview();
            }
        });
        // -1 marks a missing extra; it lies outside the range, so it becomes 48.1 below.
        mainFrequency = intent.getFloatExtra("ARG_PITCH_MAIN_FREQUENCY", -1);
        float pitch = intent.getFloatExtra("ARG_PITCH_FREQUENCY", -1);

        if (mainFrequency < 1.0 || mainFrequency > 150.0) {
            mainFrequency = 48.1f;
        }

        // A missing or out-of-range rate falls back to the baseline.
        if (pitch < 1.0 || pitch > 150.0) {
            pitch = mainFrequency;
        }
        // The text is written from the seek bar, so it shows the truncated step, not the raw
        // extra.
        pitchSeek.setProgress(pitchToProgress(pitch));
        pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));
        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        return "pitch";
    }

    @Override
    protected void bindViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        pitchSeek = findViewById(ViewIds.pitch_seek);
        pitchValueText = findViewById(ViewIds.pitch_value);

        pitchSeek.setMax(1490);
        // This default is set before the listener is attached, so it renders nothing; applyIntent
        // later replaces it.
        pitchSeek.setProgress(pitchToProgress(48.1f));
        pitchSeek.setOnSeekBarChangeListener(seekListener);
        pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));

        bindPitchInput();
    }

    protected CommandLine buildCommand() {
        float start = audioPreview.getStartSeek() / 1000f;
        float end = audioPreview.getEndSeek() / 1000f;
        float pitch = progressToPitch(pitchSeek.getProgress());
        // Converts kHz to Hz: 48.0 gives asetrate=48000.0. asetrate relabels the sample rate
        // without resampling, so pitch and speed change together.
        String effectFilter = "asetrate=" + pitch * 1000;
        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");
        // With preview seeks of 2000 and 12000 ms this gives atrim=2.0:12.0,asetrate=48000.0.
        builder.addOptionWithValue("-filter:a", "atrim=" + start + ":" + end + "," + effectFilter);
        builder.addFile(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 that carries data counts as a preset choice;
        // its data string is the preset name.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) return;

        String preset = data.getDataString();
        JSONObject effectPresets = PresetStore.getInstance(this).getPreset(preset, "pitch");
        if (effectPresets == null) return;
        DebugLog.log("onLoadPreset", preset + "," + effectPresets.toString());
        try {
            JSONObject object = effectPresets.getJSONObject("data");
            // No range check here: setProgress clamps, so 200 lands on 150.0 and 0.5 on 1.0. A
            // missing key throws before any view changes.
            float pitch = (float) object.getDouble("pitch");

            pitchSeek.setProgress(pitchToProgress(pitch));
            pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));
            refreshPreview();
        } catch (JSONException e) {
            // do nothing here
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_pitch_effect);
        setTitle(StringIds.audeffect_effect_pitch_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview's onPause runs at destroy, and its onStop runs at pause.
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
    public void onToggleEnableEffect(View v) {
        enableSwitch.toggle();
    }

    @Override
    protected void resetValues() {
        // Returns to the caller's baseline, not to 1.0; refreshPreview is called explicitly
        // because setProgress fires no callback when the value is unchanged.
        pitchSeek.setProgress(pitchToProgress(mainFrequency));
        pitchValueText.setText(String.format(Locale.US, "%.1f", progressToPitch(pitchSeek.getProgress())));
        refreshPreview();
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject effectPresets = new JSONObject();
        try {
            // Saves the rate and the baseline in kHz; onActivityResult reads back only the pitch
            // key.
            effectPresets.put("frequency_unit", "kHz");
            effectPresets.put("pitch", progressToPitch(pitchSeek.getProgress()));
            effectPresets.put("main_frequency", mainFrequency);
        } catch (JSONException e) {
            return false;
        }
        return PresetStore.getInstance(this).savePreset("pitch", name, effectPresets);
    }

    @Override
    protected void applyAndFinish() {
        // The rate comes from the seek bar, so rejected text such as 0.5 is never what gets
        // returned.
        Intent resultIntent = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_PITCH_FREQUENCY", progressToPitch(pitchSeek.getProgress()))
                .putExtra("EXTRA_PITCH_MAIN_FREQUENCY", mainFrequency)
                .putExtra("EXTRA_FREQUENCY_UNIT", "kHz");
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
