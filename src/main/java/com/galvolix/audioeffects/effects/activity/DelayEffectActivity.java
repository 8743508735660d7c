/*
 * Hosts a per-channel audio delay editor: each channel gets a row with a seek bar and a text field
 * that mirror one delay in seconds, from 0.00 to 5.00. applyIntent, which relies on the views
 * found by bindViews, builds the rows from the launching Intent and wires the enable switch and
 * the preview's range and duration callbacks, so any change re-runs updatePreview. updatePreview
 * either resets the AudioPreview or renders a trimmed, delayed clip from buildFFmpegCommand into
 * testFile. The seekBars array is the single source of values read by applyAndFinish, savePreset,
 * preset loading and the ffmpeg command.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelayEffectActivity extends BaseEffectActivity {

    private LinearLayout channelContainer;
    private SwitchCompat enableSwitch;
    private AudioPreview audioPreview;

    /**
     * Number of channel rows; set once in applyIntent and always equal to seekBars.length
     * afterwards.
     */
    private int channelCount;
    private AppCompatSeekBar[] seekBars;

    private CompoundButton.OnCheckedChangeListener enableChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    /**
     * Packs the extras that applyIntent reads back; delays are in seconds and one entry per
     * channel is expected.
     */
    public static Intent createIntent(Context context, String path, long totalDuration, int channels, float[] delays, boolean enabled) {

        return new Intent(context, DelayEffectActivity.class)
            .putExtra("ARG_PATH", path)
            .putExtra("ARG_TOTAL_DURATION", totalDuration)
            .putExtra("ARG_DELAY_NUM_CHANNELS", channels)
            .putExtra("ARG_DELAY_DEFAULTS", delays)
            .putExtra("ARG_DELAY_ENABLED", enabled);
    }

    /**
     * Seek bar progress is in hundredths of a second, so progress 125 maps to 1.25 s and the bar's
     * max of 500 maps to 5.00 s.
     */
    private float progressToValue(int progress) {
        // seconds
        return progress / (float) 100;
    }

    /**
     * Truncates rather than rounds. 1.25 s gives progress 125; a value the seek bar cannot hold is
     * clamped by setProgress to 0..500.
     */
    private int valueToProgress(float value) {
        return (int) ((float) value * 100);
    }

    /**
     * When the switch is off the preview drops back to the untouched source; otherwise a fresh
     * ffmpeg render of the selected range is started on every call.
     */
    private void updatePreview() {

        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
        } else {
            audioPreview.startExport(buildFFmpegCommand(), testFile.getAbsolutePath(), false);
        }
    }

    @Override
    protected void applyIntent(Intent intent) {

        // The listener is attached only after the initial state is set, so restoring the switch
        // from the Intent does not trigger a preview render.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_DELAY_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(enableChangeListener);

        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float minValue, float maxValue) {
                updatePreview();
            }
        });

        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean isLongTrack) {
                updatePreview();
            }
        });

        // A missing or non-positive channel count falls back to two channels, so channelCount is
        // at least 1 from here on.
        int channels = intent.getIntExtra("ARG_DELAY_NUM_CHANNELS", 2);
        if (channels < 1) {
            channels = 2;
        }

        channelCount = channels;

        float[] delays = intent.getFloatArrayExtra("ARG_DELAY_DEFAULTS");

        LayoutInflater inflater = LayoutInflater.from(this);

        seekBars = new AppCompatSeekBar[channels];
        // Clears any earlier rows so the container holds exactly channels rows that line up with
        // seekBars.
        channelContainer.removeAllViews();

        for (int i = 0; i < channels; i++) {
            View channelView = inflater.inflate(LayoutIds.delay_channel_item, null);

            TextView label = channelView.findViewById(ViewIds.delay_channel);
            label.setText(getString(StringIds.audeffect_delay_channel, i + 1));

            AppCompatEditText editText = channelView.findViewById(ViewIds.delay_value);

            final AppCompatSeekBar seekBar = channelView.findViewById(ViewIds.delay_seek);
            seekBars[i] = seekBar;
            seekBar.setMax(500);
            // Every row starts at 0 s; the Intent defaults are applied after all rows exist.
            seekBar.setProgress(valueToProgress(0));

            editText.setText(String.format(Locale.US, "%.2f", progressToValue(seekBar.getProgress())));
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // On losing focus the field is rewritten from the seek bar, replacing partial
                    // or out-of-range text with the clamped, two-decimal value.
                    if (!hasFocus) {
                        editText.setText(String.format(Locale.US, "%.2f", progressToValue(seekBar.getProgress())));
                    }
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Programmatic setText calls happen while the field is unfocused and are
                    // ignored here, so they do not loop back into the seek bar.
                    if (!editText.hasFocus()) {
                        return;
                    }

                    // An empty field means 0 s. Typing "7" sets progress 700, which the bar clamps
                    // to 500 (5.00 s); the text is only corrected on focus loss or Done.
                    if (TextUtils.isEmpty(editable.toString().trim())) {
                        seekBar.setProgress(valueToProgress(0));
                    } else {

                        try {
                            float value = Float.parseFloat(editable.toString().trim());
                            seekBar.setProgress(valueToProgress(value));
                        } catch (NumberFormatException ex) {
                            // Unparseable text resets to 0 and writes "0.00". That setText
                            // re-enters this watcher while focused, parses cleanly and leaves
                            // progress at 0.
                            seekBar.setProgress(valueToProgress(0));
                            editText.setText(String.format(Locale.US, "%.2f", progressToValue(seekBar.getProgress())));
                        }
                    }
                }
            });
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                    // Returning false lets the default Done handling, such as closing the
                    // keyboard, still run after normalising the text.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        editText.setText(String.format(Locale.US, "%.2f", progressToValue(seekBar.getProgress())));
                    }
                    return false;
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Runs for both user and programmatic changes, so applying defaults or a
                    // preset re-renders once per channel changed.
                    updatePreview();

                    // Only drags rewrite the text; progress set from typing arrives with fromUser
                    // false, so the text being typed is not overwritten mid-edit.
                    if (fromUser) {
                        editText.setText(String.format(Locale.US, "%.2f", progressToValue(progress)));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            channelContainer.addView(channelView);
            channelView.setLayoutParams(params);
        }

        if (delays != null) {

            for (int i = 0; i < seekBars.length && i < delays.length; i++) {

                float delay = delays[i];

                // Defaults outside the 0..5 s range the seek bar can show are replaced by 0.
                // Entries beyond the channel count are ignored, and missing ones stay at 0.
                if (delay < 0 || delay > 5) {
                    delay = 0;
                }

                seekBars[i].setProgress(valueToProgress(delay));
                ((AppCompatEditText) ((ViewGroup) seekBars[i].getParent()).findViewById(ViewIds.delay_value))
                    .setText(String.format(Locale.US, "%.2f", progressToValue(seekBars[i].getProgress())));
            }
        }

        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        return "delay";
    }

    @Override
    protected void bindViews() {
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        audioPreview = findViewById(ViewIds.audio_preview);
        channelContainer = findViewById(ViewIds.channels);
    }

    @Override
    protected void applyAndFinish() {

        // Sized by channelCount, which matches seekBars.length, so each channel gets exactly one
        // entry in seconds.
        float[] delays = new float[channelCount];

        for (int i = 0; i < seekBars.length; i++) {
            delays[i] = progressToValue(seekBars[i].getProgress());
        }

        Bundle result = new Bundle();
        result.putBoolean("EXTRA_ENABLED", enableSwitch.isChecked());
        result.putString("EXTRA_DELAY_UNIT", "seconds");
        result.putInt("EXTRA_NUM_CHANNELS", channelCount);
        result.putFloatArray("EXTRA_DELAYS", delays);

        Intent i = new Intent();
        i.putExtras(result);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Build and return the ffmpeg command
     */
    protected CommandLine buildFFmpegCommand() {

        // Preview bounds arrive in milliseconds and atrim takes seconds, e.g. 1500 ms becomes 1.5.
        float start = audioPreview.getStartSeek() / (float) 1000;
        float end = audioPreview.getEndSeek() / (float) 1000;

        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");

        String delays = "";

        for (int i = 0; i < channelCount; i++) {
            // adelay takes milliseconds per channel, joined with "|". A zero delay is sent as 1
            // ms. Two channels at 0.50 s and 0 s give "500|1", so the filter reads
            // "atrim=1.5:4.0,adelay=500|1".
            int value = (int) (progressToValue(seekBars[i].getProgress()) * 1000);

            if (value <= 0) {
                value = 1;
            }

            delays += value + "|";
        }

        if (delays.endsWith("|")) {
            delays = delays.substring(0, delays.length() - 1);
        }

        String filter = "atrim=" + start + ":" + end + ",";
        filter += TextUtils.isEmpty(delays) ? delays : "adelay=" + delays;

        builder.addOptionWithValue("-filter:a", filter);

        builder.addFile(testFile.getAbsolutePath(), true);

        return builder.build();
    }

    @Override
    protected void resetValues() {

        // Only channel values are reset; the enable switch is left as it is.
        for (AppCompatSeekBar seekBar : seekBars) {
            seekBar.setProgress(0);
            ((AppCompatEditText) ((ViewGroup) seekBar.getParent()).findViewById(ViewIds.delay_value))
                .setText(String.format(Locale.US, "%.2f", progressToValue(seekBar.getProgress())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_delay_effect);
        setTitle(StringIds.audeffect_effect_delay_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 100 with RESULT_OK and non-null data are treated as a
        // chosen preset, identified by the data URI.
        if (requestCode != 100) {
            return;
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        String presetUri = data.getDataString();
        PresetStore presetStore = PresetStore.getInstance(this);
        JSONObject preset = presetStore.getPreset(presetUri, getEffectName());

        if (preset == null) {
            return;
        }

        DebugLog.log("onLoadPreset", presetUri + "," + preset.toString());

        try {
            JSONObject presetData = preset.getJSONObject("data");
            int numChannels = presetData.getInt("num_channels");

            // Presets with a non-positive channel count are ignored. Delays are applied by index
            // up to the smaller of the two counts, and values outside 0..5 s are clamped by the
            // seek bar.
            if (numChannels > 0) {

                JSONArray delays = presetData.getJSONArray("delays");

                for (int i = 0; i < channelCount && i < delays.length(); i++) {
                    float delay = (float) delays.getDouble(i);
                    seekBars[i].setProgress(valueToProgress(delay));
                    ((AppCompatEditText) ((ViewGroup) seekBars[i].getParent()).findViewById(ViewIds.delay_value))
                        .setText(String.format(Locale.US, "%.2f", progressToValue(seekBars[i].getProgress())));
                }

                // Renders once more after all channels are set, in addition to the per-channel
                // renders from the seek bar listener.
                updatePreview();
            }

        } catch (JSONException jex) {
            jex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resume();
    }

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

    @Override
    public void onToggleEnableEffect(View view) {
        enableSwitch.toggle();
    }

    @Override
    protected boolean savePreset(String title) {

        JSONObject currentParams = new JSONObject();
        try {

            // Stored in the same seconds-based shape that onActivityResult reads from a preset's
            // "data" object: num_channels plus one delay per channel.
            currentParams.put("delay_unit", "seconds");
            currentParams.put("num_channels", channelCount);

            JSONArray delaysArray = new JSONArray();

            for (int i = 0; i < channelCount; i++) {
                double value = progressToValue(seekBars[i].getProgress());
                delaysArray.put(value);
            }

            currentParams.put("delays", delaysArray);

        } catch (JSONException e) {
            return false;
        }

        PresetStore store = PresetStore.getInstance(this);
        return store.savePreset(getEffectName(), title, currentParams);
    }
}
