/*
 * Edits a playback speed between 50% and 200% with a slider and previews it: AudioPreview exports
 * a trimmed clip through an ffmpeg atempo filter. The chosen speed is handed back to the caller.
 * bindViews has to run before applyIntent, because applyIntent uses the switch, slider and preview
 * that bindViews binds. After that, every switch toggle, range change, slider move or loaded
 * preset calls updatePreview, which rebuilds the command. Presets are saved and loaded through
 * PresetStore under the "speed" key, and a picked preset name arrives in onActivityResult.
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

@SuppressWarnings("ConstantConditions")
public class SpeedEffectActivity extends BaseEffectActivity {

  private SwitchCompat enableSwitch;
  AppCompatSeekBar speedSeek;
  TextView speedValue;
  AudioPreview audioPreview;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_speed_effect);
    setTitle(StringIds.audeffect_effect_speed_title);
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
      long totalDurationMs,
      int current_speed,
      boolean speedEnabled
  ) {
    // Packs the input path, its duration in ms, the current speed in percent and the enabled flag
    // as the extras that applyIntent reads back.
    Intent intent = new Intent(context, SpeedEffectActivity.class);
    intent.putExtra("ARG_PATH", inputPath);
    intent.putExtra("ARG_TOTAL_DURATION", totalDurationMs);
    intent.putExtra("ARG_SPEED", current_speed);
    intent.putExtra("ARG_SPEED_ENABLED", speedEnabled);
    return intent;
  }

  // slider progress = speed value - 50
  private int toProgress(int value) {
    return value - 50;
  }

  private int toSpeedValue(int progress) {
    return progress + 50;
  }

  private void updatePreview() {
    // A speed of 100 leaves the audio unchanged, so, like a disabled switch, it resets the preview
    // instead of running an export.
    if (!enableSwitch.isChecked() || toSpeedValue(speedSeek.getProgress()) == 100) {
      audioPreview.reset();
    } else {
      audioPreview.startExport(buildFfmpegCommand(), testFile.getAbsolutePath(), false);
    }
  }


  @Override
  protected void applyIntent(Intent intent) {
    enableSwitch.setChecked(intent.getBooleanExtra("ARG_SPEED_ENABLED", true));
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
    // A missing extra gives 100. A value outside the slider's range also falls back to 100, so 300
    // becomes 100, which is progress 50.
    int speed = intent.getIntExtra("ARG_SPEED", 100);
    if (speed < 50 || speed > 200) {
      speed = 100;
    }
    speedSeek.setProgress(toProgress(speed));
    speedValue.setText(String.format(Locale.US, "%d %%", toSpeedValue(speedSeek.getProgress())));
    // The inherited duration is narrowed to int milliseconds for the preview.
    audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
  }

  @Override
  protected boolean isValidPresetName(String value) {
    return !TextUtils.isEmpty(value);
  }

  @Override
  protected String getEffectName() {
    return "speed";
  }

  @Override
  protected void bindViews() {
    //////////////////Enable
    enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
    ///////////////////Speed
    speedValue = findViewById(ViewIds.speed_value);
    speedSeek = findViewById(ViewIds.speed_seek);
    speedSeek.setMax(150); //min =50,max=200,default=100
    // The seek listener is attached only below, so this initial setProgress starts no preview, and
    // the label is filled in by hand.
    speedSeek.setProgress(toProgress(100));
    speedValue.setText(String.format(Locale.US, "%d %%", toSpeedValue(speedSeek.getProgress())));
    speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updatePreview();
        // Every progress change refreshes the preview, but only user drags update the label here.
        // Each programmatic setProgress call sets the label itself.
        if (fromUser) {
          speedValue.setText(String.format(Locale.US, "%d %%", toSpeedValue(progress)));
        }
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
    /////////////////Audio Preview
    audioPreview = findViewById(ViewIds.audio_preview);
    TextView speedTitle = findViewById(ViewIds.speed_title);
    // The displayed range 50-200% matches toSpeedValue at progress 0 and at progress 150.
    String valueRange = String.format(Locale.getDefault(), "%d - %d%%", 50, 200);
    speedTitle.setText(getResources().getString(StringIds.audeffect_effect_screen_speed,valueRange));
  }


  protected CommandLine buildFfmpegCommand() {
    // The preview gives the trim bounds in milliseconds, and they are converted to seconds: 2500
    // becomes 2.5.
    float startSeek = audioPreview.getStartSeek() / 1000f;
    float endSeek = audioPreview.getEndSeek() / 1000f;
    //speed_value in [50 to 200]
    String speed_command = "atempo=" + toSpeedValue(speedSeek.getProgress()) / 100f;
    CommandLine.Builder commandLine = new CommandLine.Builder();
    commandLine.addThreads();
    commandLine.addOptionWithValue("-i", inputPath);
    commandLine.addOption("-vn");
    // atrim comes first in the filter chain, so the trim points refer to the original timeline
    // before the speed change.
    commandLine.addOptionWithValue("-filter:a", "atrim=" + startSeek + ":" + endSeek + "," + speed_command);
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
      JSONObject presetObject = PresetStore.getInstance(this).getPreset(name, "speed");
      if (presetObject == null) {
        return;
      }
      DebugLog.log("onLoadPreset", name + "," + presetObject.toString());
      try {
        JSONObject dataObj = presetObject.getJSONObject("data");
        int speed = dataObj.getInt("speed");
        // The stored speed is not range-checked here. SeekBar.setProgress clamps progress to
        // 0..150, so a saved 250 would show as 200%.
        speedSeek.setProgress(toProgress(speed));
        speedValue.setText(String.format(Locale.US, "%d %%", toSpeedValue(speedSeek.getProgress())));
        updatePreview();
      } catch (JSONException e) {
        // A preset that lacks "data" or "speed" is only logged, and the current settings stay as
        // they were.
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

  @Override
  protected void resetValues() {
    speedSeek.setProgress(toProgress(100));
    speedValue.setText(String.format(Locale.US, "%d %%", toSpeedValue(speedSeek.getProgress())));
    audioPreview.reset();
  }

  @Override
  protected boolean savePreset(String presetName) {
    JSONObject dataJsonObj = new JSONObject();
    try {
      // The saved object is {"speed_unit":"%","speed":N} with N in 50..200. It is the object that
      // onActivityResult expects to find under "data".
      dataJsonObj.put("speed_unit", "%");
      dataJsonObj.put("speed", toSpeedValue(speedSeek.getProgress()));
    } catch (JSONException e) {
      return false;
    }
    return PresetStore.getInstance(this).savePreset("speed", presetName, dataJsonObj);
  }

  @Override
  protected void applyAndFinish() {
    int speed = toSpeedValue(speedSeek.getProgress());
    Intent data = new Intent();
    // The enabled flag is returned separately, so a disabled effect still reports its speed.
    data.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
    data.putExtra("EXTRA_SPEED", speed);
    data.putExtra("EXTRA_SPEED_UNIT", "%");
    setResult(Activity.RESULT_OK, data);
    finish();
  }

}
