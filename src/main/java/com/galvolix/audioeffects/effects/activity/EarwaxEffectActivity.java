/*
 * Shows an on/off screen for ffmpeg's earwax filter, which has no adjustable parameters. bindViews
 * finds the preview and switch and makes the toggle row flip the switch, and applyIntent then
 * restores the enabled flag from the Intent and wires the callbacks that re-run updatePreview. The
 * preview renders the selected range, resampled to 44100 Hz before earwax, into testFile. Only the
 * enabled flag is returned, and the preset action is hidden because savePreset always reports
 * failure.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ffmpeg.shell.CommandLine;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

public class EarwaxEffectActivity extends BaseEffectActivity {

    private AudioPreview audioPreview;
    private SwitchCompat enableSwitch;

    private CompoundButton.OnCheckedChangeListener enableChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    /**
     * Only the path, duration and enabled flag are passed; there are no filter settings to carry.
     */
    public static Intent createIntent(Context context, String path, long totalDuration, boolean enabled) {
        return new Intent(context, EarwaxEffectActivity.class)
            .putExtra("ARG_PATH", path)
            .putExtra("ARG_TOTAL_DURATION", totalDuration)
            .putExtra("ARG_EARWAX_ENABLED", enabled);
    }

    /**
     * With the switch off the preview returns to the untouched source; otherwise each call starts
     * a new render of the selected range.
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

        // Overrides the default set in bindViews. The listener is attached afterwards, so
        // restoring the state does not start a render.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_EARWAX_ENABLED", true));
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

        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        return null;
    }

    @Override
    protected void bindViews() {
        audioPreview = findViewById(ViewIds.audio_preview);

        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        // Default state before applyIntent applies the Intent's flag.
        enableSwitch.setChecked(true);

        findViewById(ViewIds.toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSwitch.toggle();
            }
        });
    }

    @Override
    protected void applyAndFinish() {

        // The enabled state is the whole result, since earwax has no other settings.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Build and return the ffmpeg command
     */
    protected CommandLine buildFFmpegCommand() {

        // Preview bounds are in milliseconds and atrim takes seconds, so 2000 ms to 7500 ms gives
        // "atrim=2.0:7.5,aresample=44100,earwax"; resampling to 44100 Hz runs before earwax.
        float start = audioPreview.getStartSeek() / (float) 1000;
        float end = audioPreview.getEndSeek() / (float) 1000;

        CommandLine.Builder builder = new CommandLine.Builder();

        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");

        String filter = "atrim=" + start + ":" + end + ",aresample=44100,earwax";
        builder.addOptionWithValue("-filter:a", filter);

        builder.addFile(testFile.getAbsolutePath(), true);

        return builder.build();
    }

    /**
     * Nothing to reset; the filter has no parameters and the switch is left unchanged.
     */
    @Override
    protected void resetValues() {

    }

    @Override
    protected boolean savePreset(String title) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_earwax_effect);
        setTitle(StringIds.audeffect_effect_earwax_title);
        // Presets are hidden for this effect, matching savePreset returning false.
        hidePresetAction();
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
}
