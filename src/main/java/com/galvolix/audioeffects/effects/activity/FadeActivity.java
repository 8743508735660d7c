/*
 * Lets the user set an optional fade-in and fade-out, each a whole number of seconds up to 20,
 * preview the result through an AudioPreview, and hand the chosen settings back to the caller.
 * Start values arrive through the extras that createIntent writes, or through a stored preset
 * chosen in another screen. bindViews must assign the views before applyIntent runs, because
 * applyIntent dereferences them. Enable-switch changes, row clicks, seek moves, trim-range changes
 * and player readiness all call refreshPreview, which either resets the preview or renders the
 * ffmpeg command from buildCommand into testFile.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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

public class FadeActivity extends BaseEffectActivity {

    LinearLayout fadeInToggle;
    CheckBox fadeInCheck;
    LinearLayout fadeOutToggle;
    AudioPreview audioPreview;
    AppCompatSeekBar fadeInSeek;
    AppCompatSeekBar fadeOutSeek;
    CheckBox fadeOutCheck;
    private SwitchCompat enableSwitch;
    private AppCompatTextView fadeInTimeText;
    private AppCompatTextView fadeOutTimeText;

    /**
     * Seek progress is already a count of seconds (0 to 20), so this maps 7 to 7; progress reads
     * in this class go through it.
     */
    private int progressOf(int progress) {
        return progress;
    }

    /**
     * Packs the start state into the extras that applyIntent reads; durations are seconds, and
     * only values from 0 to 20 survive its range check.
     */
    public static Intent createIntent(Context context, String path, long totalDuration, boolean fadein, int fadeinDuration,
                                      boolean fadeout, int fadeoutDuration, boolean enableEffect) {
        return new Intent(context, FadeActivity.class)
                .putExtra("ARG_PATH", path)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_FADE_IN", fadein)
                .putExtra("ARG_FADE_IN_DURATION", fadeinDuration)
                .putExtra("ARG_FADE_OUT", fadeout)
                .putExtra("ARG_FADE_OUT_DURATION", fadeoutDuration)
                .putExtra("ARG_FADE_ENABLED", enableEffect);
    }

    /**
     * Attached to the enable switch only after applyIntent's initial setChecked, so restoring the
     * start state does not trigger a render.
     */
    private CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            refreshPreview();
        }
    };

    private void refreshPreview() {
        // Nothing renders when the effect is off or when neither fade box is ticked; a ticked box
        // with a zero duration still renders, giving a plain trim.
        if (!enableSwitch.isChecked() || !(fadeOutCheck.isChecked() || fadeInCheck.isChecked())) {
            audioPreview.reset();
            return;
        }
        // The command writes testFile, and the same path is given here so the preview plays what
        // was just rendered.
        audioPreview.startExport(buildCommand(), testFile.getAbsolutePath(), false);

    }

    @Override
    protected void applyIntent(Intent intent) {
        // Defaults to enabled when the caller sent no flag; it is set before the listener is
        // attached, so it causes no render.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_FADE_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(toggleListener);

        // Moving the trim range moves both fade start points, so the clip is rendered again.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float minRange, float maxRange) {
                refreshPreview();
            }
        });
        // Also renders once the player reports its duration, so a preview exists after setMainUri
        // below without any user action.
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean isVideo) {
                refreshPreview();
            }
        });
        boolean fadeIn = intent.getBooleanExtra("ARG_FADE_IN", false);
        boolean fadeOut = intent.getBooleanExtra("ARG_FADE_OUT", false);
        int fadeInDuration = intent.getIntExtra("ARG_FADE_IN_DURATION", 0);
        int fadeOutDuration = intent.getIntExtra("ARG_FADE_OUT_DURATION", 0);

        // Out-of-range durations fall back to 0 instead of being clamped, so 25 becomes 0, not 20.
        if (fadeInDuration < 0 || fadeInDuration > 20) {
            fadeInDuration = 0;
        }
        if (fadeOutDuration < 0 || fadeOutDuration > 20) {
            fadeOutDuration = 0;
        }
        // Each setProgress that changes the value fires the seek listener, which renders but skips
        // the label because the change is not from the user; that is why the labels are written by
        // hand next.
        fadeInSeek.setProgress(fadeInDuration);
        fadeOutSeek.setProgress(fadeOutDuration);
        fadeInTimeText.setText(String.format(Locale.US, "%ds", progressOf(fadeInSeek.getProgress())));
        fadeOutTimeText.setText(String.format(Locale.US, "%ds", progressOf(fadeOutSeek.getProgress())));

        // Ticking these only enables the matching seek bar; no render follows from here.
        fadeInCheck.setChecked(fadeIn);
        fadeOutCheck.setChecked(fadeOut);
        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        return "fade";
    }

    @Override
    protected void bindViews() {
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        audioPreview = findViewById(ViewIds.audio_preview);
        fadeInToggle = findViewById(ViewIds.fadein_chk_toggle);
        // Tapping the whole row flips the checkbox and renders; the checkbox's own listener, set
        // further down, only enables or disables its seek bar.
        fadeInToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadeInCheck.toggle();
                refreshPreview();
            }
        });
        // Assigned after the click listener above, which only reads this field when a click
        // arrives.
        fadeInCheck = findViewById(ViewIds.chk_fadein);
        fadeOutToggle = findViewById(ViewIds.fadeout_chk_toggle);
        fadeOutToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadeOutCheck.toggle();
                refreshPreview();
            }
        });
        fadeInTimeText = findViewById(ViewIds.fadein_time_txt);
        fadeOutTimeText = findViewById(ViewIds.fadeout_time_txt);
        fadeOutCheck = findViewById(ViewIds.chk_fadeout);
        fadeOutSeek = findViewById(ViewIds.seek_fadeout);
        fadeInSeek = findViewById(ViewIds.seek_fadein);
        // Both seek bars start disabled and become usable only while their checkbox is ticked.
        fadeOutSeek.setEnabled(false);
        fadeInSeek.setEnabled(false);

        fadeInCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                fadeInSeek.setEnabled(b);
            }
        });
        fadeOutCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                fadeOutSeek.setEnabled(b);
            }
        });
        // 20 seconds is the longest fade, matching the range checks in applyIntent and
        // onActivityResult.
        fadeOutSeek.setMax(20);
        fadeInSeek.setMax(20);

        fadeInSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Renders on every change, programmatic ones included, but updates the label only
                // for user drags.
                refreshPreview();
                if (!b) return;
                fadeInTimeText.setText(String.format(Locale.US, "%ds", progressOf(i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        fadeOutSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same pattern as the fade-in bar: always render, label only on user input.
                refreshPreview();
                if (!b) return;
                fadeOutTimeText.setText(String.format(Locale.US, "%ds", progressOf(i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Builds an ffmpeg command that trims the input to the preview's range, drops video, adds the
     * enabled fades and writes testFile.
     */
    protected CommandLine buildCommand() {
        // Preview seeks are in milliseconds, and dividing by 1000f gives seconds: 2000 and 12000
        // become 2.0 and 12.0.
        float start = audioPreview.getStartSeek() / 1000f;
        float end = audioPreview.getEndSeek() / 1000f;
        boolean fadeInEnabled = fadeInCheck.isChecked();
        boolean fadeOutEnabled = fadeOutCheck.isChecked();
        int fadeInDuration = progressOf(fadeInSeek.getProgress());
        int fadeOutDuration = progressOf((int) fadeOutSeek.getProgress());
        String filter = "";
        // A ticked fade with zero length adds no filter; the fade-in begins at the trim start, not
        // at zero.
        if (fadeInEnabled && fadeInDuration > 0) {
            filter = "afade=t=in:st=" + start + ":d=" + fadeInDuration;
        }
        // The fade-out is placed so it ends at the trim end: with end 12.0 and 4 seconds it starts
        // at 8.0. A comma joins it to the fade-in when there is one.
        if (fadeOutEnabled && fadeOutDuration > 0) {
            filter = (TextUtils.isEmpty(filter) ? filter : filter + ",") +
                    "afade=t=out:st=" + (end - fadeOutDuration) + ":d=" + fadeOutDuration;
        }
        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");
        // With start 2.0, end 12.0, fade-in 3 and fade-out 4 this gives
        // atrim=2.0:12.0,afade=t=in:st=2.0:d=3,afade=t=out:st=8.0:d=4; with no fades it is just
        // the atrim.
        builder.addOptionWithValue("-filter:a", "atrim=" + start + ":" + end + (TextUtils.isEmpty(filter) ? filter : "," + filter));
        builder.addFile(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 100 that carries data counts as a preset choice;
        // the data string is the preset name.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) return;

        String preset = data.getDataString();
        JSONObject effectPresets = PresetStore.getInstance(this).getPreset(preset, "fade");
        // An unknown preset leaves the screen as it was.
        if (effectPresets == null) return;
        DebugLog.log("onLoadPreset", preset+","+effectPresets.toString());
        try {
            // Settings sit under a data object. All four keys are read before any view changes, so
            // a missing key aborts without applying half a preset.
            JSONObject object = effectPresets.getJSONObject("data");
            boolean fadeIn = object.getBoolean("fadein");
            int fadeInDuration = object.getInt("fadein_duration");
            boolean fadeOut = object.getBoolean("fadeout");
            int fadeOutDuration = object.getInt("fadeout_duration");

            // Same fallback to 0 as applyIntent.
            if (fadeInDuration < 0 || fadeInDuration > 20) {
                fadeInDuration = 0;
            }
            if (fadeOutDuration < 0 || fadeOutDuration > 20) {
                fadeOutDuration = 0;
            }
            fadeInSeek.setProgress(fadeInDuration);
            fadeOutSeek.setProgress(fadeOutDuration);
            fadeInTimeText.setText(String.format(Locale.US, "%ds", progressOf(fadeInSeek.getProgress())));
            fadeOutTimeText.setText(String.format(Locale.US, "%ds", progressOf(fadeOutSeek.getProgress())));

            fadeInCheck.setChecked(fadeIn);
            fadeOutCheck.setChecked(fadeOut);
            // Called explicitly because the checkbox changes above do not render, and setProgress
            // fires the listener only when the value actually changes.
            refreshPreview();
        } catch (JSONException e) {
            // do nothing here
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fade);
        setTitle(StringIds.audeffect_effect_fade_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview's onPause runs when the activity is destroyed, and its onStop runs when the
        // activity pauses.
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
        // Unticking both boxes also disables both seek bars through their listeners.
        fadeInCheck.setChecked(false);
        fadeOutCheck.setChecked(false);
        // A progress change here renders through the seek listener, which resets the preview
        // because both boxes are now off; the reset below covers progress that was already 0,
        // where no callback fires.
        fadeOutSeek.setProgress(0);
        fadeInSeek.setProgress(0);
        fadeOutTimeText.setText(String.format(Locale.US, "%ds", progressOf(fadeOutSeek.getProgress())));
        fadeInTimeText.setText(String.format(Locale.US, "%ds", progressOf(fadeInSeek.getProgress())));
        audioPreview.reset();
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject effectPresets = new JSONObject();
        try {
            // The keys match those that onActivityResult reads back; duration_unit records that
            // the numbers are seconds.
            effectPresets.put("duration_unit", "seconds");
            effectPresets.put("fadein", fadeInCheck.isChecked());
            effectPresets.put("fadein_duration", progressOf(fadeInSeek.getProgress()));
            effectPresets.put("fadeout", fadeOutCheck.isChecked());
            effectPresets.put("fadeout_duration", progressOf(fadeOutSeek.getProgress()));
        } catch (JSONException e) {
            // A JSON failure reports false without touching the store.
            return false;
        }
        return PresetStore.getInstance(this).savePreset("fade", name, effectPresets);
    }

    @Override
    protected void applyAndFinish() {
        Bundle extras = new Bundle();
        // Reports the state with EXTRA_ keys, which differ from the ARG_ keys that createIntent
        // writes; durations are whole seconds.
        extras.putBoolean("EXTRA_ENABLED", enableSwitch.isChecked());
        extras.putBoolean("EXTRA_FADE_IN", fadeInCheck.isChecked());
        extras.putBoolean("EXTRA_FADE_OUT", fadeOutCheck.isChecked());
        extras.putString("EXTRA_FADE_DURATION_UNIT", "seconds");
        extras.putInt("EXTRA_FADE_IN_DURATION", progressOf(fadeInSeek.getProgress()));
        extras.putInt("EXTRA_FADE_OUT_DURATION", progressOf(fadeOutSeek.getProgress()));

        Intent resultIntent = new Intent();
        resultIntent.putExtras(extras);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
