/*
 * Shared frame for effect screens. setContentView inflates the layout, points testFile at a file
 * in the app's effect cache folder and wires the Done, Reset, Load and Save buttons to abstract
 * hooks. It then calls bindViews, reads the input path and duration from the launching intent and
 * finally calls applyIntent. Subclasses call setContentView from onCreate, so views are bound
 * before any intent value is applied. A missing path finishes the activity before applyIntent
 * runs. Preset lookups pass getEffectName, both when checking for a name clash and when subclasses
 * save or load.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.audio.resources.util.common.ActivityHelper;
import break_.new_.new_.const_.equalizer.PresetStore;

import app.io.file.util.FileHelper;

import java.io.File;

public abstract class BaseEffectActivity extends BaseActivity {
    /**
     * Static, so it is shared by every effect screen in the process; it is set on the first call
     * with a non-null context and not changed after.
     */
    private static File cacheDir;

    protected long totalDuration;
    protected String inputPath;
    protected File testFile;

    TextView doneAction;
    Button resetButton;
    Button loadPresetsButton;
    Button savePresetButton;

    /**
     * Returns null when called with a null context before the folder was set; new File only builds
     * the path and does not create the folder.
     */
    protected static File getEffectCacheDir(Context context) {
        if (cacheDir == null && context != null) {
            cacheDir = new File(context.getFilesDir(), ".audeffects");
        }
        return cacheDir;
    }

    /**
     * Request code 100 is matched in the subclasses' onActivityResult, which read the chosen
     * preset name from the result's data string.
     */
    private void openPresetList() {
        Intent intent = PresetsActivity.createIntent(this, getEffectName());
        startActivityForResult(intent, 100);
    }

    private void showSavePresetDialog() {

        View presetView = LayoutInflater.from(this).inflate(LayoutIds.add_preset_view,
                null);
        final AppCompatEditText presetInput = (AppCompatEditText) presetView.findViewById(ViewIds.preset);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringIds.audeffect_save_preset_title);
        builder.setPositiveButton(StringIds.audeffect_save_preset_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order: empty name, subclass rule, existing preset, then save. This
                // handler is replaced after show by the one below, so it only runs if the positive
                // button could not be fetched.
                String name = presetInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), StringIds.audeffect_set_preset_name_msg, Toast.LENGTH_SHORT).show();
                } else if (!isValidPresetName(name)) {
                    Toast.makeText(getApplicationContext(), StringIds.audeffect_invalid_preset_name_msg, Toast.LENGTH_SHORT).show();
                } else if (!presetExists(name)) {
                    Toast.makeText(getApplicationContext(), savePreset(name)
                            ? StringIds.audeffect_preset_save_success
                            : StringIds.audeffect_failed_to_save_preset, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), StringIds.audeffect_preset_name_already_exist_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton(StringIds.audeffect_save_preset_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setView(presetView);

        final AlertDialog dialog = builder.create();
        // Asks for the keyboard to open with the dialog so the name can be typed at once.
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // A finishing activity gets no dialog; the button lookup has to follow show because an
        // AlertDialog creates its buttons only when it is shown.
        if (!isFinishing()) {
            dialog.show();

            // Replaces the default positive handler so the dialog stays open on invalid input
            Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (okButton != null) {
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = presetInput.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(getApplicationContext(), StringIds.audeffect_set_preset_name_msg, Toast.LENGTH_SHORT).show();
                        } else if (!isValidPresetName(name)) {
                            Toast.makeText(getApplicationContext(), StringIds.audeffect_invalid_preset_name_msg, Toast.LENGTH_SHORT).show();
                        } else if (!presetExists(name)) {
                            // Only a name that passes every check closes the dialog; in the other
                            // cases a toast explains the problem and the dialog stays open for
                            // another try.
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), savePreset(name)
                                    ? StringIds.audeffect_preset_save_success
                                    : StringIds.audeffect_failed_to_save_preset, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), StringIds.audeffect_preset_name_already_exist_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // All effect screens write their preview output to the same effect_test.wav in the cache
        // folder.
        testFile = new File(getEffectCacheDir(this), "effect_test.wav");
        FileHelper.registerPath(testFile.getPath());

        doneAction = findViewById(ViewIds.done_action);
        resetButton = findViewById(ViewIds.reset);
        loadPresetsButton = findViewById(ViewIds.load_presets);
        savePresetButton = findViewById(ViewIds.save_preset);

        // Done lets the subclass put its result and finish, then applies the exit transition.
        doneAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyAndFinish();
                ActivityHelper.finishWithTransition(BaseEffectActivity.this);
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetValues();
            }
        });
        loadPresetsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPresetList();
            }
        });
        savePresetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSavePresetDialog();
            }
        });

        // bindViews runs before the intent is read, so the subclass's views and listeners exist
        // when applyIntent sets them.
        bindViews();

        inputPath = getIntent().getStringExtra("ARG_PATH");
        // Without an input path there is nothing to preview, so the activity closes and
        // applyIntent is never called.
        if (TextUtils.isEmpty(inputPath)) {
            finish();
            return;
        }
        // A missing duration defaults to 0.
        totalDuration = getIntent().getLongExtra("ARG_TOTAL_DURATION", 0);

        applyIntent(getIntent());
    }

    protected void hidePresetAction() {
        findViewById(ViewIds.preset_action).setVisibility(View.GONE);
    }

    /**
     * Extra rule applied after the empty-name check in the save dialog.
     */
    protected abstract boolean isValidPresetName(String name);

    protected abstract boolean  savePreset(String name);

    protected boolean presetExists(String name) {
        // The lookup passes this screen's effect name, so the clash check is scoped to the same
        // effect the subclasses save under.
        return PresetStore.getInstance(this).hasPreset(name, getEffectName());
    }

    protected abstract void     resetValues();

    protected abstract void     applyIntent(Intent intent);
    protected abstract void     applyAndFinish();
    protected abstract String   getEffectName();
    protected abstract void     bindViews();

    public abstract void        onToggleEnableEffect(View view);
}
