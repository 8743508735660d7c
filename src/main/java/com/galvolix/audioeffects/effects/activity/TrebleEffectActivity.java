/*
 * Edits a treble gain from -20 to 20 dB at a fixed 10000 Hz frequency and previews it:
 * AudioPreview exports a trimmed clip through an ffmpeg treble filter. The chosen gain is handed
 * back to the caller. bindViews must run before applyIntent, which writes into the views that
 * bindViews binds. After that, switch toggles, range changes, slider moves and loaded presets all
 * go through updatePreview, which rebuilds the command. Presets are kept in PresetStore under
 * "treble", and a picked preset name comes back to onActivityResult.
 */
package com.galvolix.audioeffects.effects.activity;

import android.app.Activity;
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

public class TrebleEffectActivity extends BaseEffectActivity {

  private SwitchCompat enableSwitch;
  private AudioPreview audioPreview;
  private AppCompatSeekBar trebleSeek;
  private AppCompatTextView trebleValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_treble_effect);
    setTitle(StringIds.audeffect_effect_treble_title);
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

  public static Intent createIntent(
      Context context,
      String inputPath,
      long inputDurationMs,
      int currentTreble,
      boolean enabledTreble
  ) {
    // The extras carry the input path, its duration in ms, the current gain in dB and the enabled
    // flag, all read by applyIntent.
    return new Intent(context, TrebleEffectActivity.class)
        .putExtra("ARG_PATH", inputPath)
        .putExtra("ARG_TOTAL_DURATION", inputDurationMs)
        .putExtra("ARG_TREBLE", currentTreble)
        .putExtra("ARG_TREBLE_ENABLED", enabledTreble);
  }

  // slider progress = treble gain + 20
  private int toProgress(int gain) {
    return gain + 20;
  }

  private int toTrebleGain(int progress) {
    return progress - 20;
  }

  private void updatePreview() {
    // Unlike the speed screen, there is no shortcut for a neutral value: a gain of 0 still starts
    // an export while the switch is on.
    if (!enableSwitch.isChecked()) {
      audioPreview.reset();
    } else {
      audioPreview.startExport(buildFfmpegCommand(), testFile.getAbsolutePath(), false);
    }
  }

  @Override
  protected boolean isValidPresetName(String value) {
    return !TextUtils.isEmpty(value);
  }

  @Override
  protected String getEffectName() {
    return "treble";
  }

  @Override
  protected void applyIntent(Intent intent) {
    // A missing enabled extra means the effect starts enabled.
    enableSwitch.setChecked(intent.getBooleanExtra("ARG_TREBLE_ENABLED", true));
    enableSwitch.setOnCheckedChangeListener(enableListener);
    audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
      @Override
      public void onRangeChanged(float startSeek, float endSeek) {
        updatePreview();
      }
    });
    audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
      @Override
      public void onDurationKnown(boolean prepared) {
        updatePreview();
      }
    });
    final int trebleGain = intent.getIntExtra("ARG_TREBLE", Integer.MIN_VALUE);
    // A missing extra falls outside -20..20, as do out-of-range gains. In both cases the slider
    // keeps its default of 0.
    if (trebleGain >= -20 && trebleGain <= 20) {
      trebleSeek.setProgress(toProgress(trebleGain));
      trebleValue.setText(String.format(Locale.US, "%d", toTrebleGain(trebleSeek.getProgress())));
    }
    // The inherited duration is narrowed to int milliseconds for the preview.
    audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
  }

  @Override
  protected void bindViews() {
    //////////////Audio Preview
    audioPreview = findViewById(ViewIds.audio_preview);
    ///////////////////Enable
    enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
    ///////////////////Treble
    trebleSeek = findViewById(ViewIds.treble_seek);
    trebleValue = findViewById(ViewIds.treble_value);
    // Progress maps to gain by subtracting 20: progress 20 is 0 dB and progress 35 is 15 dB.
    trebleSeek.setMax(40);//min =-20,max =20,default=0
    trebleSeek.setProgress(toProgress(0));
    trebleValue.setText(String.format(Locale.US, "%d", toTrebleGain(trebleSeek.getProgress())));
    // The listener is attached after the initial setProgress, so setting up the views starts no
    // preview.
    trebleSeek.setOnSeekBarChangeListener(seekListener);
  }

  protected CommandLine buildFfmpegCommand() {
    float startSeek = audioPreview.getStartSeek() / 1000f;
    float endSeek = audioPreview.getEndSeek() / 1000f;
    // A gain of -6 gives "treble=frequency=10000:width_type=o:gain=-6", in which width_type o is
    // ffmpeg's octave width unit.
    String trebleCommand = "treble=frequency=10000:width_type=o:gain=" + toTrebleGain(trebleSeek.getProgress());
    CommandLine.Builder commandLine = new CommandLine.Builder();
    commandLine.addThreads();
    commandLine.addOptionWithValue("-i", inputPath);
    commandLine.addOption("-vn");
    // The trim bounds are converted from milliseconds to seconds. Because atrim comes first, only
    // the selected span reaches the treble filter.
    commandLine.addOptionWithValue("-filter:a", "atrim=" + startSeek + ":" + endSeek + "," + trebleCommand);
    commandLine.addFile(testFile.getAbsolutePath(), true);
    return commandLine.build();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 100 with an OK result and non-null data counts as a preset pick. The data
    // string is the preset name.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
      String name = data.getDataString();
      JSONObject presetObject = PresetStore.getInstance(this).getPreset(name, "treble");
      if (presetObject == null) {
        return;
      }
      DebugLog.log("onLoadPreset", name + "," + presetObject.toString());
      try {
        JSONObject dataObj = presetObject.getJSONObject("data");
        int treble = dataObj.getInt("treble");
        // The stored gain is not range-checked. setProgress clamps progress to 0..40, so a saved
        // 30 dB would show as 20.
        trebleSeek.setProgress(toProgress(treble));
        trebleValue.setText(String.format(Locale.US, "%d", toTrebleGain(trebleSeek.getProgress())));
        updatePreview();
      } catch (JSONException e) {
        // A preset that lacks "data" or "treble" is only logged, and the current gain stays as it
        // was.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onToggleEnableEffect(View v) {
    enableSwitch.toggle();
  }

  private CompoundButton.OnCheckedChangeListener enableListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      updatePreview();
    }
  };

  private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Every progress change refreshes the preview, but the label is updated here only for user
      // drags. Programmatic setProgress calls set the label themselves.
      updatePreview();
      if (fromUser) {
        trebleValue.setText(String.format(Locale.US, "%d", toTrebleGain(progress)));
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
  };


  @Override
  protected void resetValues() {
    // Resets the gain to 0 dB, which is progress 20. The listener still fires with fromUser false,
    // so the label is written here.
    trebleSeek.setProgress(toProgress(0));
    trebleValue.setText(String.format(Locale.US, "%d", toTrebleGain(trebleSeek.getProgress())));
    audioPreview.reset();
  }

  @Override
  protected boolean savePreset(String name) {
    JSONObject dataJsonObj = new JSONObject();
    try {
      // Saves {"treble_unit":"dB","treble":N} with N in -20..20. onActivityResult expects this
      // object under "data".
      dataJsonObj.put("treble_unit", "dB");
      dataJsonObj.put("treble", toTrebleGain(trebleSeek.getProgress()));
    } catch (JSONException e) {
      return false;
    }
    return PresetStore.getInstance(this).savePreset("treble", name, dataJsonObj);
  }

  @Override
  protected void applyAndFinish() {
    int treble = toTrebleGain(trebleSeek.getProgress());
    Intent data = new Intent();
    // The result repeats the filter parameters that buildFfmpegCommand uses: gain in dB, width
    // type o and 10000 hz. The enabled flag is sent separately from the gain.
    data.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
    data.putExtra("EXTRA_TREBLE_GAIN_UNIT", "dB");
    data.putExtra("EXTRA_TREBLE_GAIN", treble);
    data.putExtra("EXTRA_TREBLE_WIDTH_TYPE", "o");
    data.putExtra("EXTRA_TREBLE_FREQUENCY", 10000);
    data.putExtra("EXTRA_TREBLE_FREQUENCY_UNIT", "hz");
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
