/*
 * Bass effect screen: a seek bar from 0 to 40 holds a whole-number gain of -20..20 dB. Changes to
 * the bar, the enable switch or the preview's trim range rebuild an FFmpeg command; it trims the
 * input, applies a bass filter at 100 Hz with octave width and writes to the shared test file for
 * the preview. Unlike the amplify screen, a 0 dB gain still exports while the switch is on.
 * Presets store the gain as an int under "bass". The Done action returns the gain with the fixed
 * frequency and width settings as result extras.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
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

public class BassEffectActivity extends BaseEffectActivity {
    private AppCompatSeekBar bassSeek;
    private AppCompatTextView bassValue;
    private SwitchCompat enableSwitch;

    private AudioPreview audioPreview;

    // Seek bar progress 0..40 maps to a gain of -20..20 dB
    private int progressOffset(int value) {
        return value + 20;
    }

    /**
     * intensity is the gain in dB; applyIntent uses it only if it lies within -20..20.
     */
    public static Intent createIntent(Context packageContext, String path, long duration, int intensity, boolean toggle) {
        Intent intent = new Intent(packageContext, BassEffectActivity.class);
        intent.putExtra("ARG_PATH", path);
        intent.putExtra("ARG_TOTAL_DURATION", duration);
        intent.putExtra("ARG_BASS", intensity);
        intent.putExtra("ARG_BASS_ENABLED", toggle);
        return intent;
    }

    /**
     * Inverse of progressOffset: progress 15 gives -5 dB, and progressOffset(-5) gives 15 back.
     */
    private int progressToGain(int progress) {
        return progress - 20;
    }

    private void updatePreview() {
        // Only the switch gates exporting, so a 0 dB gain still produces a processed preview.
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.startExport(buildCommand(), testFile.getAbsolutePath(), false);
    }

    @Override
    protected void applyIntent(Intent intent) {

        // The stored state is applied before the listener is attached, so it does not start an
        // export.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_BASS_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(toggleListener);

        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float minVal, float maxVal) {
                updatePreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean throughMetadata) {
                updatePreview();
            }
        });

        // A missing extra falls outside -20..20, so the bar keeps its 0 dB position. Out-of-range
        // values are ignored the same way.
        int value = intent.getIntExtra("ARG_BASS", Integer.MIN_VALUE);
        if (value >= -20 && value <= 20) {
            // If the progress changes, setProgress notifies the seek listener with fromUser false,
            // which leaves the label alone, so the label is written here from the bar.
            bassSeek.setProgress(progressOffset(value));
            bassValue.setText(String.format(Locale.US, "%d", progressToGain(bassSeek.getProgress())));
        }

        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        return "bass";
    }

    @Override
    protected void bindViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        bassSeek = findViewById(ViewIds.bass_seek);
        bassValue = findViewById(ViewIds.bass_value);

        // 40 whole-dB steps, with progress 20 meaning 0 dB; this is set before the listener is
        // attached, so bindViews starts no preview.
        bassSeek.setMax(40);
        bassSeek.setProgress(progressOffset(0));
        bassValue.setText(String.format(Locale.US, "%d", progressToGain(bassSeek.getProgress())));

        bassSeek.setOnSeekBarChangeListener(seekListener);
    }

    protected CommandLine buildCommand() {
        // Seek positions are divided by 1000; unlike the amplify screen, the end is used without
        // padding.
        float start = audioPreview.getStartSeek() / 1000f;
        float end = audioPreview.getEndSeek() / 1000f;
        // The gain is an int, so progress 25 gives bass=frequency=100:width_type=o:gain=5.
        String effectValue = "bass=frequency=100:width_type=o:gain=" + progressToGain(bassSeek.getProgress());

        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");
        builder.addOptionWithValue("-filter:a", "atrim=" + start + ":" + end + ","
                + effectValue);
        builder.addFile(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 comes from openPresetList in the base class.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String presetName = data.getDataString();
            PresetStore store = PresetStore.getInstance(this);
            JSONObject object = store.getPreset(presetName, "bass");
            if (object == null) {
                return;
            }

            DebugLog.log("onLoadPreset", presetName + "," + object.toString());
            try {
                JSONObject value = object.getJSONObject("data");

                // The stored int is not range-checked; SeekBar keeps progress within 0..40, so
                // anything outside -20..20 ends up at an end of the bar.
                int bass = value.getInt("bass");
                // The preview refresh here comes from the seek listener, which runs only if the
                // progress changes.
                bassSeek.setProgress(progressOffset(bass));
                bassValue.setText(String.format(Locale.US, "%d", progressToGain(bassSeek.getProgress())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_basseffect);
        setTitle(StringIds.audeffect_effect_bass_title);

    }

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
        enableSwitch.toggle();
    }

    @Override
    protected void resetValues() {
        // Returns to progress 20 (0 dB) and writes the label, since the listener skips the label
        // for programmatic changes.
        bassSeek.setProgress(progressOffset(0));
        bassValue.setText(String.format(Locale.US, "%d", progressToGain(bassSeek.getProgress())));
        audioPreview.reset();
    }

    @Override
    protected boolean savePreset(String presetName) {
        JSONObject value = new JSONObject();
        try {
            value.put("bass_unit", "dB");
            // The int gain is stored under the same key onActivityResult reads.
            value.put("bass", progressToGain(bassSeek.getProgress()));
        } catch (JSONException exc) {
            return false;
        }
        PresetStore store = PresetStore.getInstance(this);
        return store.savePreset("bass", presetName, value);
    }

    @Override
    protected void applyAndFinish() {
        int intensity = progressToGain(bassSeek.getProgress());
        Intent data = new Intent();
        data.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
        data.putExtra("EXTRA_BASS_GAIN_UNIT", "dB");
        data.putExtra("EXTRA_BASS_GAIN", intensity);
        // Width type, frequency and their units are constants that mirror the values in
        // buildCommand's filter string.
        data.putExtra("EXTRA_BASS_WIDTH_TYPE", "o");
        data.putExtra("EXTRA_BASS_FREQUENCY", 100);
        data.putExtra("EXTRA_BASS_FREQUENCY_UNIT", "Hz");
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Field initializers run at construction, so both listeners exist before bindViews and
     * applyIntent attach them.
     */
    private CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic changes too, so presets and resets refresh the preview; only
            // user drags update the label here.
            updatePreview();
            if (fromUser) {
                bassValue.setText(String.format(Locale.US, "%d", progressToGain(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}
