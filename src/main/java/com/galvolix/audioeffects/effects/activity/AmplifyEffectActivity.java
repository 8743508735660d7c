/*
 * Amplify effect screen: a seek bar from 0 to 400 holds a gain of -20..20 dB. Changes to the bar,
 * the enable switch or the preview's trim range rebuild an FFmpeg command; it trims the input,
 * applies a volume filter and writes to the shared test file for the preview to play. The base
 * class calls bindViews and then applyIntent from setContentView, so the views and the seek
 * listener exist before the start value is read from the intent. Presets store the gain in dB as a
 * float under "amplify_value". The Done action returns the gain and switch state as result extras.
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
import android.widget.TextView;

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

public class AmplifyEffectActivity extends BaseEffectActivity {
    TextView            valueText;
    AppCompatSeekBar    amplifySeek;
    private SwitchCompat enableSwitch;

    /**
     * Plays the processed clip and supplies the start and end seek positions that buildCommand
     * divides by 1000.
     */
    AudioPreview        audioPreview;

    // Seek bar progress 0..400 maps to -20..20 dB in 0.1 dB steps
    private float progressToDb(int progress) {
        return -20 + progress / 10f;
    }

    public static Intent createIntent(Context context, String path, long duration, float value, boolean toggle) {
        Intent intent = new Intent(context, AmplifyEffectActivity.class);
        intent.putExtra("ARG_PATH", path);
        intent.putExtra("ARG_TOTAL_DURATION", duration);
        intent.putExtra("ARG_AMPLIFY_VALUE", value);
        intent.putExtra("ARG_AMPLIFY_ENABLED", toggle);
        return intent;
    }

    /**
     * Inverse of progressToDb; the int cast truncates, so 3.25 dB gives (3.25 + 20) * 10 = 232.5,
     * stored as 232, which reads back as 3.2 dB. For inputs within -20..20 the result lies in
     * 0..400.
     */
    private int dbToProgress(float db) {
        return (int) ((db - -20) * 10);
    }

    /**
     * A switched-off effect or a gain of exactly 0 dB (progress 200) needs no processing, so the
     * preview is reset instead. Otherwise a fresh command is built from the current bar and trim
     * range and exported to testFile.
     */
    private void updatePreview() {
        if (!enableSwitch.isChecked() || progressToDb(amplifySeek.getProgress()) == 0) {
            audioPreview.reset();
            return;
        }
        audioPreview.startExport(buildCommand(), testFile.getAbsolutePath(), false);
    }

    @Override
    public void applyIntent(Intent intent) {
        // The stored switch state is applied before the listener is attached, so setting it here
        // does not start an export.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_AMPLIFY_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(toggleListener);

        // Moving the trim handles and the player learning its duration both re-export, so the
        // preview follows the current range.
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

        // A missing extra means 0 dB, and a value outside -20..20 is also replaced by 0 dB, which
        // keeps the bar position within 0..400.
        float value = intent.getFloatExtra("ARG_AMPLIFY_VALUE", 0f);
        DebugLog.log("Amplify::", value+"");
        if (value < -20 || value > 20) {
            value = 0f;
        }

        // If the progress changes, setProgress calls the seek listener with fromUser false, which
        // refreshes the preview but not the label, so the label is written here from the bar's
        // actual progress.
        amplifySeek.setProgress(dbToProgress(value));
        valueText.setText(String.format(Locale.US, "%.1f dB", progressToDb(amplifySeek.getProgress())));
        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        return "amplify";
    }

    @Override
    protected void bindViews() {
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);

        valueText = findViewById(ViewIds.amplify_value);
        amplifySeek = findViewById(ViewIds.amplify_seek);
        audioPreview = findViewById(ViewIds.audio_preview);

        // 400 steps of 0.1 dB cover -20..20; the bar is set to 200 (0 dB) before its listener is
        // attached, so this does not trigger a preview.
        amplifySeek.setMax(400);
        amplifySeek.setProgress(dbToProgress(0f));

        valueText.setText(String.format(Locale.US, "%.1f dB", progressToDb(amplifySeek.getProgress())));

        amplifySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too, so loading or resetting a value also
                // refreshes the preview; the label is updated here only for user drags because the
                // other paths set it themselves.
                updatePreview();
                if (fromUser) {
                    valueText.setText(String.format(Locale.US, "%.1f dB", progressToDb(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        TextView textView = findViewById(ViewIds.amplify_title);
        // The title shows the whole-number range formatted with the device locale, unlike the
        // US-locale value label.
        String range = String.format(Locale.getDefault(), "%d - %d dB", -20, 20);
        textView.setText(getResources().getString(StringIds.audeffect_effect_screen_amplifier, range));
    }

    protected CommandLine buildCommand() {

        // Seek positions are divided by 1000, so 1500 and 4000 become 1.5 and 4.0.
        float start = audioPreview.getStartSeek() / 1000f;
        float end = audioPreview.getEndSeek() / 1000f;
        // The gain is appended with Java's default float text, not the one-decimal label format.
        String effectValue = "volume=" + progressToDb(amplifySeek.getProgress()) + "dB";

        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");
        // The end is padded by 0.5 before trimming: with the values above, the filter reads
        // atrim=1.5:4.5 followed by the volume filter.
        builder.addOptionWithValue("-filter:a", "atrim=" + start + ":" + (end + 0.5) + ","
            + effectValue);
        builder.addFile(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one openPresetList in the base class uses; the chosen preset's
        // name arrives as the result's data string.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String presetName = data.getDataString();
            PresetStore store = PresetStore.getInstance(this);
            JSONObject object = store.getPreset(presetName, "amplify");
            if (object == null) {
                return;
            }

            DebugLog.log("onLoadPreset", presetName + "," + object.toString());
            try {
                JSONObject value = object.getJSONObject("data");

                // The stored gain is not range-checked here; SeekBar keeps progress within 0..max,
                // so a value beyond -20..20 lands at an end of the bar.
                float amplify = (float) value.getDouble("amplify_value");
                amplifySeek.setProgress(dbToProgress(amplify));
                valueText.setText(String.format(Locale.US, "%.1f dB", progressToDb(amplifySeek.getProgress())));
                // An explicit refresh covers a preset equal to the current value, for which
                // setProgress does not call the seek listener.
                updatePreview();
            } catch (JSONException exc) {
                // ignore
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_amplify_effect);
        setTitle(StringIds.audeffect_effect_amplify_title);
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
        // Back to progress 200 (0 dB); if the bar moved, the listener's updatePreview also resets
        // the preview, since a zero gain skips exporting.
        amplifySeek.setProgress(dbToProgress(0f));
        valueText.setText(String.format(Locale.US, "%.1f dB", progressToDb(amplifySeek.getProgress())));
        audioPreview.reset();
    }

    @Override
    protected boolean savePreset(String presetName) {
        JSONObject value = new JSONObject();
        try {
            value.put("amplify_unit", "dB");
            // Saved as the dB value under the key onActivityResult reads back; the unit field is
            // written but not read in this class.
            value.put("amplify_value", progressToDb(amplifySeek.getProgress()));
        } catch (JSONException exc) {
            return false;
        }
        PresetStore store = PresetStore.getInstance(this);
        return store.savePreset("amplify", presetName, value);
    }

    @Override
    protected void applyAndFinish() {
        float intensity = progressToDb(amplifySeek.getProgress());
        Intent data = new Intent();
        // Switch state and gain are returned separately, so a disabled effect still reports its
        // gain; the base class's Done handler calls this method and then finishWithTransition.
        data.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
        data.putExtra("EXTRA_AMPLIFY", intensity);
        data.putExtra("EXTRA_AMPLIFY_UNIT", "dB");
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The field initializer runs when the activity is constructed, so the listener exists by the
     * time applyIntent attaches it.
     */
    private CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };
}
