/*
 * Lets the user shape an audio file with a multi-band equalizer plus a preamp gain, previewing the
 * result and returning the settings as JSON. The starting state is read from the launch intent in
 * applyIntent, which builds one band view per frequency and fills the preset list. Every change to
 * the switch, the trim range, a band or the preamp calls applyEffect, which builds an ffmpeg
 * command with buildFilterCommand and hands it to the preview. The presetNames list and the
 * presetBands map are shared by all methods and are kept in step, with the "New" entry always
 * last. The presetEdited flag decides whether selecting "New" overwrites the sliders.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import app.ffmpeg.shell.CommandLine;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import break_.new_.new_.const_.equalizer.DebugLog;
import break_.new_.new_.const_.equalizer.EqualizerPresets;
import break_.new_.new_.const_.equalizer.PresetStore;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.galvolix.audioeffects.effects.widget.EqualizeVerticalSeekBar;
import com.galvolix.audioeffects.effects.widget.EqualizerBandView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EqualizeEffectActivity extends BaseEffectActivity {

    public static final String ARG_EQUALIZE_ENABLED = "ARG_EQUALIZE_ENABLED";
    public static final String ARG_EQUALIZE_BANDS = "ARG_EQUALIZE_BANDS";
    public static final String ARG_EQUALIZE_PRESET = "ARG_EQUALIZE_PRESET";
    public static final String ARG_EQUALIZE_PREAMP = "ARG_EQUALIZE_PREAMP";

    private static final String KEY_PRESET_NEW = "New";

    /**
     * Nyquist limit source for buildFilterCommand; replaced in applyIntent by the intent value, or
     * by 8000 when that value is below 0x14.
     */
    private float maxFrequency = 8000f;

    SwitchCompat enableSwitch;
    AppCompatSpinner presetSpinner;
    LinearLayout bandsContainer;
    AudioPreview audioPreview;
    EqualizeVerticalSeekBar preampSeekBar;
    TextView preampValueText;

    /**
     * Spinner order: built-in presets, then stored or added names, then KEY_PRESET_NEW last, which
     * the edit listeners rely on when they select size() - 1.
     */
    private List<String> presetNames;
    // preset name -> values, index 0 is the preamp, the rest are the band gains
    private HashMap<String, Float[]> presetBands;
    /**
     * True when the sliders hold values that no preset entry was applied for; while true,
     * selecting "New" keeps the current sliders instead of zeroing them.
     */
    private boolean presetEdited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_equalize_effect);
        setTitle(StringIds.audeffect_effect_equalizer_title);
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
    protected void onResume() {
        super.onResume();
        audioPreview.resume();
    }

    @Override
    protected String getEffectName() {
        return "equalize";
    }

    @Override
    public void onToggleEnableEffect(View view) {
        enableSwitch.toggle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; anything else is left to the base class.
        if (requestCode != 100)
            return;

        if (data == null)
            return;

        int index = -1;

        // On sync the stored-preset part of the list is rebuilt from the store. The built-in
        // prefix is kept, "New" is moved to the end, and map entries whose names fell out of the
        // list are dropped.
        boolean sync = data.getBooleanExtra("EXTRA_SHOULD_SYNC", false);
        if (sync) {
            List<String> builtInPresets = Arrays.asList(EqualizerPresets.getPresetNames());
            List<String> storedPresets = PresetStore.getInstance(this).getPresetNames(getEffectName());
            // subList keeps just the first builtInPresets.size() names, so earlier stored names
            // and "New" are discarded here before being re-added.
            presetNames = new ArrayList<>(presetNames.subList(0, builtInPresets.size()));
            presetNames.addAll(storedPresets);
            presetNames.remove(KEY_PRESET_NEW);
            presetNames.add(KEY_PRESET_NEW);
            for (String name : storedPresets)
                loadStoredPreset(name);
            // The spinner still holds the old adapter at this point, so this reads the selection
            // made before the refresh.
            String current = (String) presetSpinner.getSelectedItem();
            // The list is refreshed with the current preset still selected, or the first entry
            // when it no longer exists.
            index = Math.max(0, presetNames.indexOf(current));
            ArrayList<String> keys = new ArrayList<>(presetBands.keySet());
            for (String key : keys) {
                if (!presetNames.contains(key)) {
                    presetBands.remove(key);
                }
            }
        }

        // A successful result carries a preset name as the data string. It is inserted just before
        // "New" if absent and becomes the selection with presetEdited cleared so applyPreset loads
        // its values.
        if (resultCode == RESULT_OK) {
            String presetName = data.getDataString();
            if (loadStoredPreset(presetName)) {
                if (!presetNames.contains(presetName)) {
                    presetNames.add(presetNames.indexOf(KEY_PRESET_NEW), presetName);
                }
                index = presetNames.indexOf(presetName);
                presetEdited = false;
            }
        }
        // index stays -1 when neither the sync nor the load succeeded, leaving the spinner
        // untouched.
        if (index != -1) {
            refreshPresetList(index);
        }
    }

    /**
     * Reads a stored preset's values into presetBands; false when the store has no readable preset
     * of that name.
     */
    private boolean loadStoredPreset(String presetName) {
        JSONObject preset = PresetStore.getInstance(this).getPreset(presetName, getEffectName());
        if (preset == null)
            return false;
        DebugLog.log("onLoadPreset", presetName + "," + preset.toString());
        try {
            JSONObject d = preset.getJSONObject("data");
            float preamp = (float)d.getDouble("preamp");
            JSONObject bands = d.getJSONObject("bands");
            // Band gains are collected in the order the JSON object yields its keys and later
            // matched to band views by position. The preamp is then prepended so the array has the
            // presetBands layout.
            List<Float> values = new ArrayList<>();
            Iterator<String> iter = bands.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                float value = (float)bands.getDouble(key);
                values.add(value);
            }
            values.add(0, preamp);
            presetBands.put(presetName, values.toArray(new Float[values.size()]));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean isValidPresetName(String name) {
        // Rejects empty names and any name already shown in the spinner, including built-ins and
        // "New".
        return !TextUtils.isEmpty(name) && !presetNames.contains(name);
    }

    @Override
    protected boolean presetExists(String name) {
        // Checks names held in memory first, then falls back to the store, so a stored preset not
        // yet loaded still counts.
        for (String preset : presetBands.keySet()) {
            if (TextUtils.equals(preset, name)) {
                return true;
            }
        }
        return PresetStore.getInstance(this).hasPreset(name, getEffectName());
    }

    /**
     * Replaces the adapter so list changes show up. A negative index leaves the selection to the
     * caller, and passing false to setSelection avoids an animated jump.
     */
    private void refreshPresetList(int selectedIndex) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(EqualizeEffectActivity.this, LayoutIds.grey_spinner_checked_text_view_item, presetNames);
        presetSpinner.setAdapter(spinnerArrayAdapter);
        if (selectedIndex >= 0) {
            presetSpinner.setSelection(selectedIndex, false);
        }
    }

    protected CommandLine buildFilterCommand() {
        // Trim bounds are divided by 1000 for atrim, e.g. a start of 2500 becomes 2.5.
        float start = (float)audioPreview.getStartSeek() / 1000f;
        float end = (float)audioPreview.getEndSeek() / 1000f;
        boolean first = true;
        String graph = "";
        // Builds a chain like "volume=1.5dB,equalizer=31.0:width_type=o:width=1:g=2.0,..." with
        // one octave-wide peak per band. With no bands left only the volume filter remains.
        float level = EqualizerPresets.progressToLevel(preampSeekBar.getProgress());
        String volume = "volume=" + level +"dB";
        for (int i = 0; i < bandsContainer.getChildCount(); i++) {
            EqualizerBandView view = (EqualizerBandView)bandsContainer.getChildAt(i);
            float band = view.getBand();
            // bands at or above the Nyquist frequency are skipped
            if (band >= maxFrequency / 2f)
                break;
            float value = view.getBandValueIndB();
            if (!first)
                graph += ",";
            first = false;
            graph += "equalizer=" + String.format(Locale.US, "%.1f", band) + ":width_type=o:width=1:g=" + value;
        }
        String filter = (!TextUtils.isEmpty(graph) ? volume + "," : volume) + graph;

        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addThreads();
        builder.addOptionWithValue("-i", inputPath);
        builder.addOption("-vn");
        builder.addOptionWithValue("-filter:a", "atrim=" + start + ":" +  end + "," + filter);
        // The rendered preview goes to testFile, which applyEffect passes to the preview for
        // playback.
        builder.addFile(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    /**
     * presetValues holds band gains only, without the preamp. applyIntent ignores it unless its
     * length equals EqualizerPresets.getBandCount().
     */
    public static Intent createIntent(Context context, String path, long inputDuration, float maxFrequency, String presetName, float[] presetValues, float preamp, boolean enabled) {
        return new Intent(context, EqualizeEffectActivity.class)
                .putExtra("ARG_PATH", path)
                .putExtra("ARG_TOTAL_DURATION", inputDuration)
                .putExtra("ARG_MAX_FREQUENCY", maxFrequency)
                .putExtra(ARG_EQUALIZE_PRESET, presetName)
                .putExtra(ARG_EQUALIZE_BANDS, presetValues)
                .putExtra(ARG_EQUALIZE_PREAMP, preamp)
                .putExtra(ARG_EQUALIZE_ENABLED, enabled);
    }

    private void applyEffect() {
        // With the effect switched off the preview drops the rendered output instead of building a
        // command.
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        CommandLine command = buildFilterCommand();
        audioPreview.startExport(command, testFile.getAbsolutePath(), false);
    }

    /**
     * Shared by every band view. Each value change re-renders, and a user change also marks the
     * state edited and selects "New" so the spinner no longer names a preset that the sliders
     * don't match.
     */
    private EqualizerBandView.OnBandValueChangeListener bandChangeListener = new EqualizerBandView.OnBandValueChangeListener() {
        @Override
        public void onValueChanged(EqualizerBandView bandView, float level, boolean fromUser) {
            applyEffect();
            if (!fromUser)
                return;
            presetEdited = true;
            presetSpinner.setSelection(presetNames.size() - 1);
        }
    };

    @Override
    protected void applyIntent(Intent intent) {
        // The checked state is set before the listener is attached, so this initial value does not
        // trigger a render.
        enableSwitch.setChecked(intent.getBooleanExtra(ARG_EQUALIZE_ENABLED, true));
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                applyEffect();
            }
        });

        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float startPer, float endPer) {
                applyEffect();
            }
        });

        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean playerPrepared) {
                applyEffect();
            }
        });

        maxFrequency = intent.getFloatExtra("ARG_MAX_FREQUENCY", 8000f);
        if (maxFrequency < 0x14) {
            maxFrequency = 8000f;
        }

        // Band views are created in the order of EqualizerPresets.getBandFrequencies(). Later code
        // pairs child i with value i + 1 of a preset array.
        bandsContainer.removeAllViews();
        for (Float band : EqualizerPresets.getBandFrequencies()) {
            EqualizerBandView bandView = new EqualizerBandView(this, band);
            bandView.setListener(bandChangeListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bandsContainer.addView(bandView);
            bandView.setLayoutParams(params);
        }

        presetNames = new ArrayList<>(Arrays.asList(EqualizerPresets.getPresetNames()));
        presetBands = new HashMap<>();
        for (String preset : presetNames) {
            presetBands.put(preset, EqualizerPresets.getPresetGains(preset));
        }

        presetNames.add(KEY_PRESET_NEW);
        // The "New" entry starts with zero preamp and zero gains, which is what selecting it shows
        // when nothing has been edited.
        presetBands.put(KEY_PRESET_NEW, new Float[]{0f,0f, 0f,0f, 0f,0f, 0f, 0f,0f, 0f, 0f});


        String activePresetName = intent.getStringExtra(ARG_EQUALIZE_PRESET);
        // An unknown name falls back to "New", but a name found in the store is kept even though
        // it is not yet in the list.
        if (TextUtils.isEmpty(activePresetName) || (!presetNames.contains(activePresetName) && !PresetStore.getInstance(this).hasPreset(activePresetName, getEffectName()))) {
            activePresetName = KEY_PRESET_NEW;
        }

        float preamp = intent.getFloatExtra(ARG_EQUALIZE_PREAMP, 0f);
        // Out-of-range preamp or band gains from the intent are reset to 0 rather than clamped,
        // e.g. 25 becomes 0.
        if (preamp < -20f || preamp > 20f) {
            preamp = 0f;
        }
        float[] bands = intent.getFloatArrayExtra(ARG_EQUALIZE_BANDS);
        int index = 0;
        Float[] displayValues = null;
        // Intent values are used only when the band count matches; otherwise index stays 0 and the
        // first preset is applied.
        if (bands != null && bands.length == EqualizerPresets.getBandCount()) {
            displayValues = new Float[bands.length + 1];
            displayValues[0] = preamp;
            for (int i = 0; i < bands.length; i++) {
                float band = bands[i];
                if (band < -20f || band > 20f) {
                    band = 0f;
                }
                displayValues[i + 1] = band;
            }

            if (!presetNames.contains(activePresetName)) {
                presetNames.add(presetNames.indexOf(KEY_PRESET_NEW), activePresetName);
            }
            // Intent values become the entry for a name not loaded yet, such as a stored preset,
            // so selecting it shows what the caller passed rather than the store's copy.
            if (!presetBands.containsKey(activePresetName)) {
                presetBands.put(activePresetName, displayValues);
            }
            // Marking "New" as edited stops applyPreset from overwriting the intent values with
            // the all-zero entry.
            if (TextUtils.equals(activePresetName, KEY_PRESET_NEW)) {
                presetEdited = true;
            }
            index = presetNames.indexOf(activePresetName);
        }

        refreshPresetList(-1);
        preampSeekBar.setMax(400);

        // The selection is set before the item listener exists, so it does not fire here; the
        // explicit applyPreset below does that work once.
        presetSpinner.setSelection(index, false);
        // Only true when the active name is "New", since presetEdited is otherwise false at this
        // point.
        if (presetEdited && displayValues != null) {
            preampSeekBar.setProgress(EqualizerPresets.levelToProgress(displayValues[0]));
            preampValueText.setText(String.format(Locale.US, "%.1f dB", displayValues[0]));
            for (int i = 0; i < bandsContainer.getChildCount(); i++) {
                EqualizerBandView bandView = (EqualizerBandView) bandsContainer.getChildAt(i);
                bandView.setValue(displayValues[i + 1]);
            }
        }

        presetSpinner.setOnItemSelectedListener(
                new android.widget.AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        applyPreset((String)presetSpinner.getSelectedItem());
                    }

                    public void onNothingSelected(android.widget.AdapterView<?> parent) {
                    }
                });

        // Mirrors the band listener: every change re-renders, and a user change also selects "New"
        // and updates the dB label.
        preampSeekBar.setOnVerticalSeekBarChangeListener(new EqualizeVerticalSeekBar.OnVerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(EqualizeVerticalSeekBar verticalSeekBar, int progress, boolean fromUser) {
                applyEffect();
                if (!fromUser)
                    return;
                presetEdited = true;
                presetSpinner.setSelection(presetNames.size() - 1);
                float level = EqualizerPresets.progressToLevel(progress);
                preampValueText.setText(String.format(Locale.US, "%.1f dB", level));
            }

            @Override
            public void onStartTrackingTouch(EqualizeVerticalSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(EqualizeVerticalSeekBar seekBar) {

            }
        });

        // Applies the starting preset, or for an edited "New" just renders the intent values
        // already on the sliders.
        applyPreset(presetNames.get(index));

        // Loading the media fires the duration listener set above, which renders the first
        // preview.
        audioPreview.setMainUri(Uri.parse(inputPath), (int)totalDuration);
    }

    /**
     * Loads the preset's values into the sliders unless it is "New" with edits, in which case the
     * current sliders stay. Setting them programmatically fires the listeners with fromUser false,
     * so they only re-render and do not reselect "New".
     */
    private void applyPreset(String preset) {
        if (!TextUtils.equals(preset, KEY_PRESET_NEW) || !presetEdited) {
            DebugLog.log("SetChecked= true", "onPresetSelected");
            Float[] bandValues = presetBands.get(preset);
            preampSeekBar.setProgress(EqualizerPresets.levelToProgress(bandValues[0]));
            preampValueText.setText(String.format(Locale.US, "%.1f dB", bandValues[0]));
            for (int i = 0; i < bandsContainer.getChildCount(); i++) {
                EqualizerBandView bandView = (EqualizerBandView) bandsContainer.getChildAt(i);
                bandView.setValue(bandValues[i + 1]);
            }
            // Cleared after setting the sliders because presetBands values are the exact state now
            // shown.
            presetEdited = false;
        }
        applyEffect();
    }

    @Override
    protected void bindViews() {
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        presetSpinner = findViewById(ViewIds.spinner_equalizer_presets);
        bandsContainer = findViewById(ViewIds.equalizer_bands);
        audioPreview = findViewById(ViewIds.audio_preview);
        preampSeekBar = findViewById(ViewIds.preamp_seek);
        preampValueText = findViewById(ViewIds.preamp_value);
    }

    @Override
    protected void applyAndFinish() {
        Intent resultIntent = new Intent();
        float preamp = EqualizerPresets.progressToLevel(preampSeekBar.getProgress());
        JSONObject data = new JSONObject();
        try {
            data.put("gain_unit", "dB");
            data.put("band_unit", "Hz");
            data.put("preamp", preamp);
            data.put("preset", presetNames.get(presetSpinner.getSelectedItemPosition()));
            JSONObject bandsJson = new JSONObject();
            int count = bandsContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                EqualizerBandView bandView = (EqualizerBandView) bandsContainer.getChildAt(i);
                float band = bandView.getBand();
                float value = bandView.getBandValueIndB();
                bandsJson.put(band + "", value);
            }
            data.put("bands", bandsJson);
            resultIntent.putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
            resultIntent.putExtra("EXTRA_DATA_JSON", data.toString());
        } catch (JSONException e) {

        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void resetValues() {
        presetEdited = false;
        // Selecting a different position triggers applyPreset through the item listener.
        // Reselecting the current position would not fire it, so the first preset is restored by
        // hand in that case.
        if (presetSpinner.getSelectedItemPosition() != 0) {
            presetSpinner.setSelection(0);
        } else {
            Float[] bandValues = presetBands.get((String) presetSpinner.getItemAtPosition(presetSpinner.getSelectedItemPosition()));
            preampSeekBar.setProgress(EqualizerPresets.levelToProgress(bandValues[0]));
            preampValueText.setText(String.format(Locale.US, "%.1f dB", bandValues[0]));
            for (int i = 0; i < bandsContainer.getChildCount(); i++) {
                EqualizerBandView bandView = (EqualizerBandView) bandsContainer.getChildAt(i);
                bandView.setValue(bandValues[i + 1]);
            }
            applyEffect();
        }
    }

    /**
     * Stores the current sliders under the given name. On success it inserts the name before "New"
     * and caches the values in presetBands in the same preamp-first layout, then selects the new
     * entry.
     */
    @Override
    protected boolean savePreset(String name) {
        // Construct JSON from current UI values
        JSONObject data = new JSONObject();
        // The preamp is added first so that index 0 is the preamp and band i sits at index i + 1,
        // matching the other entries in presetBands.
        List<Float> values = new ArrayList<>();
        float preamp = EqualizerPresets.progressToLevel(preampSeekBar.getProgress());
        values.add(preamp);
        try {
            data.put("gain_unit", "dB");
            data.put("band_unit", "Hz");
            data.put("preamp", preamp);

            JSONObject bandsJson = new JSONObject();
            int count = bandsContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                EqualizerBandView bandView = (EqualizerBandView) bandsContainer.getChildAt(i);
                float band = bandView.getBand();
                float value = bandView.getBandValueIndB();
                bandsJson.put(band + "", value);
                values.add(value);
            }
            data.put("bands", bandsJson);
        } catch (JSONException e) {
            return false;
        }

        // Nothing in memory changes unless the store reports success, so a failed save leaves the
        // list and the map as they were.
        if (PresetStore.getInstance(this).savePreset(getEffectName(), name, data)) {
            presetEdited = false;
            presetNames.add(presetNames.indexOf(KEY_PRESET_NEW), name);
            presetBands.put(name, values.toArray(new Float[values.size()]));
            refreshPresetList(presetNames.indexOf(name));
            return true;
        }
        return false;
    }
}
