/*
 * Edits the six parameters of an FFmpeg flanger filter (delay, depth, feedback, mix, rate and
 * phase) and previews the result. Each parameter has a seek bar holding an integer progress and a
 * text field showing the real value, and private converter pairs translate between the two.
 * Changing any seek bar, the enable switch or the preview range rebuilds an FFmpeg command from
 * the current progress values and hands it to the audio preview. Starting values come from the
 * launching intent, and the same values can be saved as a named preset, reloaded from a preset
 * picker, or returned to the caller as result extras.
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

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import break_.new_.new_.const_.equalizer.DebugLog;
import break_.new_.new_.const_.equalizer.PresetStore;
import app.ffmpeg.shell.CommandLine;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that lets the user adjust the parameters
 * of the flanger effect.
 */
public class FlangeEffectActivity extends BaseEffectActivity {

    /**
     * When unchecked, refreshPreview resets the preview instead of exporting; its checked state is
     * also returned to the caller as EXTRA_ENABLED.
     */
    private SwitchCompat enableSwitch;

    /**
     * Plays the processed excerpt and supplies the start and end of the selected range, in the
     * units buildFfmpegCommand divides by 1000.
     */
    private AudioPreview audioPreview;

    /**
     * Each seek bar's progress is the single stored value of its parameter; the paired text field
     * is only a view of it, rewritten from the progress whenever editing ends.
     */
    private AppCompatSeekBar delaySeek;
    private AppCompatEditText delayValueField;
    private AppCompatSeekBar depthSeek;
    private AppCompatEditText depthValueField;
    private AppCompatSeekBar mixSeek;
    private AppCompatEditText mixValueField;
    private AppCompatSeekBar rateSeek;
    private AppCompatEditText rateValueField;
    private AppCompatSeekBar phaseSeek;
    private AppCompatEditText phaseValueField;
    private AppCompatSeekBar feedbackSeek;
    private AppCompatEditText feedbackValueField;

    /**
     * Inflates the layout and sets the title; the views are looked up later in bindViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_flange_effect);
        setTitle(StringIds.audeffect_effect_flanger_title);
    }

    /**
     * Packs the starting parameters under the ARG_ keys that applyIntent reads; only ARG_PATH and
     * ARG_TOTAL_DURATION are not read in this class.
     */
    public static Intent createIntent(Context context,
                                      String filePath,
                                      long mediaDuration,
                                      float delay,
                                      float depth,
                                      int feedback,
                                      int mix,
                                      float rate,
                                      int phase,
                                      boolean enabled) {

        return new Intent(context, FlangeEffectActivity.class)
                .putExtra("ARG_PATH", filePath)
                .putExtra("ARG_TOTAL_DURATION", mediaDuration)
                .putExtra("ARG_DELAY", delay)
                .putExtra("ARG_DEPTH", depth)
                .putExtra("ARG_FEEDBACK", feedback)
                .putExtra("ARG_MIX", mix)
                .putExtra("ARG_RATE", rate)
                .putExtra("ARG_PHASE", phase)
                .putExtra("ARG_FLANGER_ENABLED", enabled);
    }

    /**
     * Looks up the views, sets each seek bar's range and default progress, then attaches
     * listeners. The listener fields are assigned when the instance is constructed, so they are
     * already set here even though they are declared further down.
     */
    @Override
    protected void bindViews() {

        audioPreview = findViewById(ViewIds.audio_preview);

        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);

        delaySeek = findViewById(ViewIds.delay_seek);
        delayValueField = findViewById(ViewIds.delay_value);
        //number seek bar range 0 to 3000 translating into 0 to 30ms
        delaySeek.setMax(delayToProgress(30F));
        //Initially set progress to 0, which means 0 delay
        delaySeek.setProgress(delayToProgress(0F));
        // The text is derived back from the stored progress, so it always shows the value the seek
        // bar can hold: progress 0 becomes "0.00".
        delayValueField.setText(
                String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

        // Attaching the listener only after the initial progress is set keeps the setup from
        // starting a preview before the intent has been applied.
        delaySeek.setOnSeekBarChangeListener(delaySeekListener);

        depthSeek = findViewById(ViewIds.depth_seek);
        depthValueField = findViewById(ViewIds.depth_value);
        //number seek bar range 0 to 1000 translating into 0 to 10
        depthSeek.setMax(depthToProgress(10F));
        // Default depth 2 becomes progress 200, shown as "2.00"; the maximum is 10 times 100, or
        // 1000.
        depthSeek.setProgress(depthToProgress(2F));
        depthValueField.setText(
                String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
        depthSeek.setOnSeekBarChangeListener(depthSeekListener);


        mixSeek = findViewById(ViewIds.mix_seek);
        mixValueField = findViewById(ViewIds.mix_value);
        // Mix uses progress directly as its value, so the range is 0 to 100 and the default is 71.
        mixSeek.setMax(100);
        mixSeek.setProgress(mixFromProgress(71));
        mixValueField.setText(String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));

        mixSeek.setOnSeekBarChangeListener(mixSeekListener);


        rateSeek = findViewById(ViewIds.rate_seek);
        rateValueField = findViewById(ViewIds.rate_value);
        // range 0.1Hz to 10Hz
        rateSeek.setMax(rateToProgress(10F));
        // The maximum is rateToProgress(10) = 99, and the default 0.5 becomes (int)(5 - 1) = 4,
        // which progressToRate turns back into (4 + 1) / 10 = 0.5.
        rateSeek.setProgress(rateToProgress(.5F));
        rateValueField.setText(
                String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

        rateSeek.setOnSeekBarChangeListener(rateSeekListener);


        phaseSeek = findViewById(ViewIds.phase_seek);
        phaseValueField = findViewById(ViewIds.phase_value);
        //range 0 - 100
        phaseSeek.setMax(100);
        // Phase, like mix, stores its value unchanged as progress: 0 to 100, default 25.
        phaseSeek.setProgress(phaseToProgress(25));
        phaseValueField.setText(String.format(Locale.US, "%d", phaseFromProgress(phaseSeek.getProgress())));

        phaseSeek.setOnSeekBarChangeListener(phaseSeekListener);


        feedbackSeek = findViewById(ViewIds.feedback_seek);
        feedbackValueField = findViewById(ViewIds.feedback_value);
        // Feedback runs from -95 to 95, shifted by 95 so the progress covers 0 to 190.
        feedbackSeek.setMax(190);
        // Default feedback 0 becomes progress 95.
        feedbackSeek.setProgress(feedbackToProgress(0));
        feedbackValueField.setText(
                String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));

        feedbackSeek.setOnSeekBarChangeListener(feedbackSeekListener);


        // The text fields are wired only after every seek bar exists, because their listeners
        // write into the matching seek bar.
        setupDelayField();
        setupDepthFieldEvents();

        setupMixField();

        setupRateField();

        setupPhaseField();

        setupFeedbackField();
    }

    /**
     * Wires the feedback text field to its seek bar; the other five setup methods follow the same
     * scheme. Typing moves the seek bar at once, while the field's own text is only normalised
     * when focus leaves it or Done is pressed.
     */
    private void setupFeedbackField() {
        feedbackValueField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the typed text is replaced by the clamped, formatted stored
                // value, so "300" turns into "95".
                if (!hasFocus) {
                    feedbackValueField.setText(
                            String.format(Locale.US, "%d",
                                    progressToFeedback(feedbackSeek.getProgress())));
                }
            }
        });
        feedbackValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits the user makes while the field is focused are acted on. Text set by
                // code, such as the seek listener or the focus handler, would otherwise feed back
                // into the seek bar.
                if (!feedbackValueField.hasFocus()) {
                    return;
                }

                // An empty or blank field sets feedback to the lowest value, -95 (progress 0), but
                // leaves the text blank so the user can keep typing.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    feedbackSeek.setProgress(feedbackToProgress(-95));
                    return;
                } else {
                    try {
                        // SeekBar.setProgress clamps to 0 through the maximum, so typing 120 gives
                        // progress 215, which is stored as 190, that is feedback 95.
                        int feedbackValue = Integer.parseInt(s.toString().trim()); //-95 to 95
                        feedbackSeek.setProgress(feedbackToProgress(feedbackValue));
                    } catch (NumberFormatException e) {
                        // Unparsable text such as a lone "-" resets to -95 and writes "-95" back.
                        // That write fires this watcher again while the field is still focused;
                        // the text now parses, so the loop ends after one pass.
                        feedbackSeek.setProgress(feedbackToProgress(-95));
                        feedbackValueField.setText(
                                String.format(Locale.US, "%d",
                                        progressToFeedback(feedbackSeek.getProgress())));
                    }

                }
            }
        });

        feedbackValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    feedbackValueField.setText(
                            String.format(Locale.US, "%d",
                                    progressToFeedback(feedbackSeek.getProgress())));
                }
                // Returning false leaves the action unconsumed, so the editor's default Done
                // handling still runs after the text is normalised.
                return false;
            }
        });
    }

    /**
     * Same scheme as the feedback field for the phase value 0 to 100; empty or unparsable input
     * falls back to phase 0.
     */
    private void setupPhaseField() {
        phaseValueField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    phaseValueField.setText(String.format(Locale.US, "%d", phaseFromProgress(phaseSeek.getProgress())));
                }
            }
        });
        phaseValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!phaseValueField.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    phaseSeek.setProgress(phaseToProgress(0));
                    return;
                } else {
                    try {
                        int phaseValue = Integer.parseInt(s.toString().trim()); //0 to 100
                        phaseSeek.setProgress(phaseToProgress(phaseValue));
                    } catch (NumberFormatException e) {
                        phaseSeek.setProgress(phaseToProgress(0));
                        phaseValueField.setText(String.format(Locale.US, "%d", phaseFromProgress(phaseSeek.getProgress())));
                    }

                }


            }
        });

        phaseValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    phaseValueField.setText(String.format(Locale.US, "%d", phaseFromProgress(phaseSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Same scheme for the rate, which is parsed as a float and shown with one decimal; empty or
     * unparsable input falls back to 0.1 Hz, which is progress 0.
     */
    private void setupRateField() {
        rateValueField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    rateValueField.setText(
                            String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
                }
            }
        });

        rateValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!rateValueField.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    rateSeek.setProgress(rateToProgress(.1F));
                    return;
                } else {
                    try {
                        // For example "2.5" becomes (int)(25 - 1) = 24, shown again as 2.5. Values
                        // below 0.1 give a negative progress, which the seek bar clamps to 0.
                        float rateValue = Float.parseFloat(s.toString().trim()); //0.1 to 10
                        rateSeek.setProgress(rateToProgress(rateValue));
                    } catch (NumberFormatException ex) {
                        rateSeek.setProgress(rateToProgress(.1F));
                        rateValueField.setText(
                                String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
                    }

                }


            }
        });
        rateValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    rateValueField.setText(
                            String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Same scheme for the mix level 0 to 100; empty or unparsable input falls back to 0.
     */
    private void setupMixField() {
        mixValueField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mixValueField.setText(String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));
                }
            }
        });
        mixValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mixValueField.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    mixSeek.setProgress(mixFromProgress(0));
                    return;
                } else {
                    try {
                        int mixValue = Integer.parseInt(s.toString().trim()); //0 to 100
                        mixSeek.setProgress(mixFromProgress(mixValue));
                    } catch (NumberFormatException e) {
                        mixSeek.setProgress(mixFromProgress(0));
                        mixValueField.setText(String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));
                    }

                }


            }
        });

        mixValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mixValueField.setText(String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Same scheme for the depth, parsed as a float with two decimals; empty or unparsable input
     * falls back to 0.
     */
    private void setupDepthFieldEvents() {
        depthValueField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    depthValueField.setText(
                            String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                }
            }
        });

        depthValueField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!depthValueField.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    depthSeek.setProgress(depthToProgress(0F));
                    return;
                } else {
                    try {
                        // The conversion truncates, so "3.456" becomes progress 345 and is shown
                        // as "3.45" once focus leaves the field.
                        float depthValue = Float.parseFloat(s.toString().trim()); //0 to 10
                        depthSeek.setProgress(depthToProgress(depthValue));
                    } catch (NumberFormatException e) {
                        depthSeek.setProgress(depthToProgress(0F));
                        depthValueField.setText(
                                String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                    }

                }
            }
        });

        depthValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    depthValueField.setText(
                            String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Same scheme for the delay in milliseconds with two decimals; empty or unparsable input falls
     * back to 0.
     */
    private void setupDelayField() {
        delayValueField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    delayValueField.setText(
                            String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
            }
        });
        delayValueField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!delayValueField.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    delaySeek.setProgress(delayToProgress(0F));
                    return;
                } else {
                    try {
                        // For example "45" becomes progress 4500, which is clamped to 3000 and
                        // later shown as "30.00".
                        float delayValue = Float.parseFloat(s.toString().trim()); //0 to 30
                        delaySeek.setProgress(delayToProgress(delayValue));
                    } catch (NumberFormatException e) {
                        delaySeek.setProgress(delayToProgress(0F));
                        delayValueField.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                    }

                }
            }
        });
        delayValueField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    delayValueField.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
                return false;
            }
        });
    }


    /**
     * Rebuilds the preview from the current seek-bar values. When the switch is off it only resets
     * the player, so turning the effect off stops processing rather than exporting unfiltered
     * audio.
     */
    private void refreshPreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
        } else {
            CommandLine commandLine = buildFfmpegCommand();
            audioPreview.startExport(commandLine, testFile.getAbsolutePath(), false);
        }
    }


    /**
     * All six seek listeners share one pattern: every progress change restarts the preview, and
     * only drags by the user rewrite the text field.
     */
    private SeekBar.OnSeekBarChangeListener delaySeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This runs before the fromUser check, so progress set from typed text, presets, the
            // intent or a reset also refreshes the preview.
            refreshPreview();
            // Programmatic changes come from the text field being edited, or from code that writes
            // the field itself; rewriting the text here would overwrite what the user is typing.
            if (!fromUser) {
                return;
            }

            delayValueField.setText(
                    String.format(Locale.US, "%.2f", progressToDelay(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Depth seek listener, following the delay listener's pattern.
     */
    private SeekBar.OnSeekBarChangeListener depthSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (!fromUser) {
                return;
            }

            depthValueField.setText(
                    String.format(Locale.US, "%.2f", progressToDepth(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Mix seek listener, following the delay listener's pattern.
     */
    private SeekBar.OnSeekBarChangeListener mixSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (!fromUser) {
                return;
            }

            mixValueField.setText(
                    String.format(Locale.US, "%d", mixToProgress(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    };
    /**
     * Rate seek listener, following the delay listener's pattern.
     */
    private SeekBar.OnSeekBarChangeListener rateSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (!fromUser) {
                return;
            }

            rateValueField.setText(
                    String.format(Locale.US, "%.1f", progressToRate(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    };
    /**
     * Phase seek listener, following the delay listener's pattern.
     */
    private SeekBar.OnSeekBarChangeListener phaseSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (!fromUser) {
                return;
            }

            phaseValueField.setText(String.format(Locale.US, "%d", phaseFromProgress(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    };
    /**
     * Feedback seek listener, following the delay listener's pattern.
     */
    private SeekBar.OnSeekBarChangeListener feedbackSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (!fromUser) {
                return;
            }
            feedbackValueField.setText(
                    String.format(Locale.US, "%d", progressToFeedback(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    /**
     * Registered in applyIntent only after the initial checked state has been set, so setting that
     * state does not start a preview.
     */
    private CompoundButton.OnCheckedChangeListener enableCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            refreshPreview();
        }
    };

    /**
     * Hands activity teardown to the preview's onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPreview.onPause();
    }

    /**
     * When the activity pauses, the preview's onStop is called.
     */
    @Override
    protected void onPause() {
        super.onPause();
        audioPreview.onStop();
    }

    /**
     * Resumes the preview whenever the activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resume();
    }

    /**
     * Keys for the result extras built in applyAndFinish; each value is stored under a key with
     * its own name.
     */
    private static final String EXTRA_FLANGER_DELAY_UNIT = "EXTRA_FLANGER_DELAY_UNIT";
    private static final String EXTRA_DELAY = "EXTRA_DELAY";

    private static final String EXTRA_DEPTH = "EXTRA_DEPTH";

    private static final String EXTRA_FEEDBACK = "EXTRA_FEEDBACK";
    private static final String EXTRA_FLANGER_FEEDBACK_UNIT = "EXTRA_FLANGER_FEEDBACK_UNIT";

    private static final String EXTRA_MIX = "EXTRA_MIX";

    private static final String EXTRA_RATE = "EXTRA_RATE";
    private static final String EXTRA_FLANGER_RATE_UNIT = "EXTRA_FLANGER_RATE_UNIT";

    private static final String EXTRA_PHASE = "EXTRA_PHASE";
    private static final String EXTRA_INTERP = "EXTRA_INTERP";
    private static final String EXTRA_SHAPE = "EXTRA_SHAPE";

    /**
     * Toggling the switch fires enableCheckListener once applyIntent has registered it, which
     * refreshes the preview.
     */
    @Override
    public void onToggleEnableEffect(View view) {
        enableSwitch.toggle();
    }

    /**
     * Restores the same defaults bindViews sets. Each setProgress that changes a value already
     * refreshes the preview through its listener.
     */
    @Override
    protected void resetValues() {
        delaySeek.setProgress(delayToProgress(0F));
        delayValueField.setText(
                String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

        depthSeek.setProgress(depthToProgress(2F));
        depthValueField.setText(
                String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));

        mixSeek.setProgress(mixFromProgress(71));
        mixValueField.setText(String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));

        // range 0.1Hz to 10Hz
        rateSeek.setProgress(rateToProgress(.5F));
        rateValueField.setText(
                String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

        phaseSeek.setProgress(phaseToProgress(25));
        phaseValueField.setText(String.format(Locale.US, "%d", phaseFromProgress(phaseSeek.getProgress())));

        feedbackSeek.setProgress(feedbackToProgress(0));
        feedbackValueField.setText(
                String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));

        // setProgress does not notify when the value is unchanged, so without this call a reset
        // with nothing changed would leave the preview unrefreshed.
        refreshPreview();
    }

    /**
     * Any name that is neither null nor empty is accepted; a blank string of spaces passes.
     */
    @Override
    protected boolean isValidPresetName(String preset) {
        return !TextUtils.isEmpty(preset);
    }

    /**
     * Used as the category key when presets are stored and looked up, so saving and loading must
     * agree on it.
     */
    @Override
    protected String getEffectName() {
        return "flanger";
    }

    /**
     * Stores the current values, read back through the converters, under the name given, with
     * fixed unit labels. Returns false if building the JSON fails; otherwise returns whatever the
     * preset store reports.
     */
    @Override
    protected boolean savePreset(String preset) {
        JSONObject obj = new JSONObject();
        try {
            // Delay is in the range of 0 to 30 milliseconds.
            obj.put("delay_unit", "ms");
            // Rate in Hz
            obj.put("rate_unit", "hz");

            // Feedback is expressed as a percentage.
            obj.put("feedback_unit", "%");


            // delay of 0 to 30ms. Defaults to 0
            obj.put("delay", progressToDelay(delaySeek.getProgress()));

            // amount of depth of modulation. 0 to 10 default is 2
            obj.put("depth", progressToDepth(depthSeek.getProgress()));

            // wet/dry mix. 0 to 100, default is 71
            obj.put("mix_level", mixToProgress(mixSeek.getProgress()));

            // 0.1 to 10, default is 0.5
            obj.put("rate", progressToRate(rateSeek.getProgress()));

            // phase. 0 to 100, default is 25
            obj.put("sweep_phase", phaseFromProgress(phaseSeek.getProgress()));

            // percentage feedback. -95 to 95, default is 0
            obj.put("feedback", progressToFeedback(feedbackSeek.getProgress()));


        } catch (JSONException e) {
            // JSONObject.put throws only for invalid values, such as a non-finite double, so this
            // path fails the save without touching the store.
            return false;
        }
        return PresetStore.getInstance(this).savePreset(getEffectName(), preset, obj);
    }

    /**
     * Builds an FFmpeg command that trims the input to the preview range and applies the flanger,
     * writing to the preview file. Every value is read back from its seek bar, so the command uses
     * the clamped, truncated values rather than any raw typed text.
     */
    protected CommandLine buildFfmpegCommand() {
        // The range bounds are divided by 1000, so 2500 becomes 2.5 for atrim.
        float startS = audioPreview.getStartSeek() / 1000F;
        float endS = audioPreview.getEndSeek() / 1000F;

        float delay = progressToDelay(delaySeek.getProgress());

        float depth = progressToDepth(depthSeek.getProgress());

        int feedback = progressToFeedback(feedbackSeek.getProgress());

        int mix = mixToProgress(mixSeek.getProgress());

        // Interpolation and LFO shape are fixed here and also reported as fixed in the result
        // extras.
        String interp = "linear";

        float rate = progressToRate(rateSeek.getProgress());

        String shape = "sinusoidal";

        int phase = phaseFromProgress(phaseSeek.getProgress());


        // FFmpeg's flanger reads its options in the order delay, depth, regen, width, speed,
        // shape, phase, interp, so feedback fills regen, mix fills width and rate fills speed. The
        // defaults give "flanger=0.0:2.0:0:71:0.5:sinusoidal:25:linear".
        String flangerArgs = "flanger=" +
                delay +
                ":" +
                depth +
                ":" +
                feedback +
                ":" +
                mix +
                ":" +
                rate +
                ":" +
                shape +
                ":" +
                phase +
                ":" +
                interp;

        // Trimming runs before the flanger in one filter chain, so only the selected range is
        // processed, for example "atrim=0.0:10.0,flanger=...".
        String atrimArgs = "atrim=" + startS + ":" +
                endS +
                "," + flangerArgs;

        CommandLine.Builder commandBuilder = new CommandLine.Builder();

        commandBuilder.addThreads();
        commandBuilder.addOptionWithValue("-i", inputPath);
        // Drops any video stream so that only audio reaches the output.
        commandBuilder.addOption("-vn");
        commandBuilder.addOptionWithValue("-filter:a", atrimArgs);
        commandBuilder.addFile(testFile.getAbsolutePath(), true);

        return commandBuilder.build();
    }

    /**
     * Applies the launching intent's values and registers the listeners that refresh the preview.
     * The enable state is set before its listener is attached, and the media URI is given to the
     * preview last, after every seek bar holds its starting value.
     */
    @Override
    protected void applyIntent(Intent it) {
        // A missing enable extra turns the effect on.
        enableSwitch.setChecked(it.getBooleanExtra("ARG_FLANGER_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(enableCheckListener);
        // Moving the range handles changes the atrim bounds, so the preview is rebuilt.
        audioPreview.setOnRangeSeekChangeListner(
                new AudioPreview.OnRangeSeekChangeListener() {
                    @Override
                    public void onRangeChanged(float startSeek, float endSeek) {
                        refreshPreview();
                    }
                }
        );
        // The first preview runs once the player knows the media duration, because the range
        // bounds depend on it.
        audioPreview.setOnMediaPlayerInitiated(
                new AudioPreview.DurationListener() {
                    @Override
                    public void onDurationKnown(boolean isTriming) {
                        refreshPreview();
                    }
                });
        // -1 marks a missing extra; any missing or out-of-range value leaves the bindViews default
        // in place.
        float delay = it.getFloatExtra("ARG_DELAY", -1F);
        float depth = it.getFloatExtra("ARG_DEPTH", -1F);
        int mix = it.getIntExtra("ARG_MIX", -1);
        float rate = it.getFloatExtra("ARG_RATE", -1F);
        int phase = it.getIntExtra("ARG_PHASE", -1);
        int feedback = it.getIntExtra("ARG_FEEDBACK", -1);

        if (delay != -1F && delay >= 0 && delay <= 30) {
            delaySeek.setProgress(delayToProgress(delay));
            delayValueField.setText(
                    String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        }
        if (depth != -1F && depth >= 0 && depth <= 10) {
            depthSeek.setProgress(depthToProgress(depth));
            depthValueField.setText(
                    String.format(
                            Locale.US,
                            "%.2f",
                            progressToDepth(depthSeek.getProgress())));
        }
        if (mix != -1 && mix >= 0 && mix <= 100) {
            mixSeek.setProgress(mixFromProgress(mix));
            mixValueField.setText(
                    String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));

        }
        // The rate must be strictly positive because the slider's lowest value is 0.1 Hz.
        if (rate != -1F && rate > 0 && rate <= 10) {
            rateSeek.setProgress(rateToProgress(rate));
            rateValueField.setText(
                    String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

        }

        if (phase != -1 && phase >= 0 && phase <= 100) {
            phaseSeek.setProgress(phaseToProgress(phase));
            phaseValueField.setText(
                    String.format(
                            Locale.US,
                            "%d",
                            phaseFromProgress(phaseSeek.getProgress())));
        }
        // Because -1 is the missing marker, a passed feedback of exactly -1 is treated as missing
        // and leaves the default 0.
        if (feedback != -1 && feedback >= -95 && feedback <= 95) {
            feedbackSeek.setProgress(feedbackToProgress(feedback));
            feedbackValueField.setText(
                    String.format(
                            Locale.US,
                            "%d",
                            progressToFeedback(feedbackSeek.getProgress())));
        }

        // The duration is narrowed to int, so the preview receives the total as a 32-bit value.
        audioPreview.setMainUri(Uri.parse(inputPath), (int) totalDuration);
    }


    /**
     * Delay and depth both use two decimals of precision: 12.34 ms becomes progress 1234, and
     * truncation drops any finer digits.
     */
    private int delayToProgress(float delay) {
        return (int) (delay * 100F);
    }

    private float progressToDelay(int progress) {
        return progress / 100F;
    }

    private int depthToProgress(float depth) {
        return (int) (depth * 100F);
    }

    private float progressToDepth(int progress) {
        return progress / 100F;
    }

    /**
     * Both mix conversions return their argument unchanged, so progress and mix level are the same
     * number in either direction.
     */
    private int mixToProgress(int level) {
        return level;
    }

    private int mixFromProgress(int level) {
        return level;
    }


    /**
     * The rate is stored in tenths of a hertz offset by one, so 0.1 maps to progress 0 and 10.0 to
     * 99; the inverse adds the one back before dividing.
     */
    private int rateToProgress(float rate) {
        return (int) (rate * 10F - 1F);
    }

    private float progressToRate(int progress) {
        return ((progress + 1) / 10F);
    }

    private int phaseFromProgress(int progress) {
        return progress;
    }

    private int phaseToProgress(int level) {
        return level;
    }

    /**
     * Shifting by 95 turns -95 into progress 0 and 95 into 190.
     */
    private int feedbackToProgress(int feedback) {
        return feedback + 95;
    }

    private int progressToFeedback(int progress) {
        return progress - 95;
    }

    /**
     * Returns every current value, its unit label and the fixed shape and interpolation as result
     * extras with RESULT_OK, then closes the activity.
     */
    @Override
    protected void applyAndFinish() {
        Intent effectParams = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())

                .putExtra(EXTRA_FLANGER_DELAY_UNIT, "ms")
                .putExtra(EXTRA_DELAY, progressToDelay(delaySeek.getProgress()))

                .putExtra(EXTRA_DEPTH, progressToDepth(depthSeek.getProgress()))

                .putExtra(EXTRA_FLANGER_FEEDBACK_UNIT, "%")
                .putExtra(EXTRA_FEEDBACK, progressToFeedback(feedbackSeek.getProgress()))

                .putExtra(EXTRA_MIX, mixToProgress(mixSeek.getProgress()))
                .putExtra(EXTRA_FLANGER_RATE_UNIT, "Hz")
                .putExtra(EXTRA_RATE, progressToRate(rateSeek.getProgress()))

                .putExtra(EXTRA_PHASE, phaseFromProgress(phaseSeek.getProgress()))
                .putExtra(EXTRA_INTERP, "linear")
                .putExtra(EXTRA_SHAPE, "sinusoidal");

        setResult(RESULT_OK, effectParams);

        finish();
    }


    /**
     * Loads the preset chosen in the picker (request code 100), whose name arrives as the result's
     * data string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or an empty result leaves the controls as they are.
        if (requestCode != 100
                || resultCode != RESULT_OK
                || data == null) {
            return;
        }

        String selectedPreset = data.getDataString();
        PresetStore store = PresetStore.getInstance(this);
        // A null result means no preset of that name is stored for this effect, so nothing is
        // loaded.
        JSONObject preset = store.getPreset(selectedPreset, this.getEffectName());
        if (preset == null) {
            return;
        }
        DebugLog.log("onLoadPreset", selectedPreset + "," + preset.toString());
        float delay;
        float depth;
        int mix;
        float rate;
        int phase;
        int feedback;

        try {
            // Every value is read before any control changes, so a missing key or wrong type
            // throws before anything is applied and the controls stay unchanged.
            JSONObject valsPack = preset.getJSONObject("data");

            // Delay is in the range of 0 to 30 milliseconds.
            // delay of 0 to 30ms. Defaults to 0
            delay = (float) valsPack.getDouble("delay");

            // amount of depth of modulation. 0 to 10 default is 2
            depth = (float) valsPack.getDouble("depth");

            // wet/dry mix. 0 to 100, default is 71
            mix = valsPack.getInt("mix_level");

            rate = (float) valsPack.getDouble("rate");

            phase = valsPack.getInt("sweep_phase");

            // percentage feedback. -95 to 95, default is 0
            feedback = valsPack.getInt("feedback");

            // Stored values are not range-checked here; setProgress clamps them instead, so a
            // stored feedback of 200 becomes progress 190 and is shown as 95.
            delaySeek.setProgress(delayToProgress(delay));
            delayValueField.setText(
                    String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

            depthSeek.setProgress(depthToProgress(depth));
            depthValueField.setText(
                    String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));

            mixSeek.setProgress(mixFromProgress(mix));
            mixValueField.setText(String.format(Locale.US, "%d", mixToProgress(mixSeek.getProgress())));

            rateSeek.setProgress(rateToProgress(rate));
            rateValueField.setText(
                    String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

            phaseSeek.setProgress(phaseToProgress(phase));
            phaseValueField.setText(
                    String.format(Locale.US, "%d", phaseFromProgress(phaseSeek.getProgress())));

            feedbackSeek.setProgress(feedbackToProgress(feedback));
            feedbackValueField.setText(
                    String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));
            // Ensures a refresh even when the preset matches the current values and no seek
            // listener fires.
            refreshPreview();

        } catch (JSONException e) {
            // A malformed preset is silently ignored.
            return;
        }


    }
}
