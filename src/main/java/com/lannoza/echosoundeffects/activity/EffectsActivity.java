/*
 * Builds and runs an ordered chain of audio effects over one media file. The file is probed, an
 * AudioPreview plays it, and each effect in the list adapter becomes an ffmpeg audio filter.
 * Effects are edited in the AudioEffects screen, whose JSON result comes back through
 * onActivityResult, replaces any effect of the same type and triggers a fresh preview render.
 * Changes to the list, its order, the enable switch or the preview range all call refreshPreview,
 * which renders the selected segment to previewFile. Saving asks for a target file, builds a
 * full-length MP3 export command and hands it to MultiConvertActivity, then closes this screen.
 */
package com.lannoza.echosoundeffects.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.galvolix.audioeffects.effects.activity.AudioEffects;
import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;
import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.savefiledialog.ExportFileDialog;
import com.galvolix.savefiledialog.SaveFileResult;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;
import com.lannoza.echosoundeffects.AppUtils;
import com.lannoza.echosoundeffects.MyApp;
import com.lannoza.echosoundeffects.R;
import com.lannoza.echosoundeffects.util.DebugLog;
import com.lannoza.echosoundeffects.effect.AmplifyEffect;
import com.lannoza.echosoundeffects.effect.AudioEffect;
import com.lannoza.echosoundeffects.effect.AudioFileInfo;
import com.lannoza.echosoundeffects.effect.BassEffect;
import com.lannoza.echosoundeffects.effect.ChorusEffect;
import com.lannoza.echosoundeffects.effect.DelayEffect;
import com.lannoza.echosoundeffects.effect.EarwaxEffect;
import com.lannoza.echosoundeffects.effect.EchoEffect;
import com.lannoza.echosoundeffects.effect.AudioEffect.EffectType;
import com.lannoza.echosoundeffects.effect.EqualizerEffect;
import com.lannoza.echosoundeffects.effect.FadeEffect;
import com.lannoza.echosoundeffects.effect.FlangerEffect;
import com.lannoza.echosoundeffects.effect.PitchEffect;
import com.lannoza.echosoundeffects.effect.SpeedEffect;
import com.lannoza.echosoundeffects.effect.TrebleEffect;
import com.lannoza.echosoundeffects.effect.TrimEffect;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.MediaInfo;
import app.listview.ScrollCallback;
import app.media.util.FileInfoLoader;
import app.io.file.util.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EffectsActivity extends BaseActivity {
    // Bound by ButterKnife
    DynamicListView mListViewEffects;
    /**
     * Plays the current main file and renders previews. Its main URI is either the original source
     * or a trimmed copy, and several methods compare it against mediaSource to tell which one is
     * loaded.
     */
    AudioPreview mAudioPreview;
    /**
     * Master switch for the preview: when unchecked, refreshPreview resets the preview instead of
     * rendering the effect chain.
     */
    SwitchCompat mSwToggleEnableEffects;

    /**
     * Holds the ordered effect list; list order is filter order in both the preview and the export
     * commands.
     */
    private EffectAdapter effectAdapter;
    /**
     * Probed description of the input file. It is null until loadMediaFile succeeds, which is why
     * the footer button ignores clicks before then.
     */
    private AudioFileInfo mediaSource;
    /**
     * Fixed WAV target for preview renders. prepareTempFile sets it in onCreate, before any
     * refresh can run.
     */
    private File previewFile;

    /**
     * @param targetType effect screen to open, or -1 for none
     */
    private Intent buildEffectsIntent(int targetType) {
        // Prefers the file the preview is playing, such as a trimmed copy, while it still exists
        // on disk; otherwise it falls back to the original source path.
        String source = FileHelper.getPath(this, mAudioPreview.getMainUri());
        final AudioEffects.IntentBuilder builder = AudioEffects.IntentBuilder.of(this, source != null && new File(source).exists() ? source : mediaSource.getPath(), mAudioPreview.getMainUriTotalDuration());
        // Trim, echo, delay and speed screens
        builder.setShownEffects(1, 2, 5, 4);
        builder.setViewMode(1);

        //Compile current effects data
        for (AudioEffect audioEffect : effectAdapter.getEffects()) {
            switch (audioEffect.getType()) {
                case TRIM:
                    TrimEffect effect = (TrimEffect) audioEffect;
                    builder.withTrim((int) effect.getStart(), (int) effect.getEnd(), mediaSource.getPath(), MyApp.trimDir.getAbsolutePath());
                    break;

                case FADE:
                    FadeEffect fadeEffect = (FadeEffect) audioEffect;
                    builder.withFade(fadeEffect.isEnabled(), fadeEffect.isFadeIn(), (int) fadeEffect.getFadeInDuration(), fadeEffect.isFadeOut(), (int) fadeEffect.getFadeOutDuration());
                    break;

                case DELAY:
                    DelayEffect delayEffect = (DelayEffect) audioEffect;
                    builder.withDelay(delayEffect.isEnabled(), delayEffect.getChannelsCount(), delayEffect.getDelays());
                    break;

                case SPEED:
                    SpeedEffect speedEffect = (SpeedEffect) audioEffect;
                    builder.withSpeed(speedEffect.isEnabled(), speedEffect.getSpeed());
                    break;
                case AMPLIFY:
                    AmplifyEffect amplifyEffect = (AmplifyEffect) audioEffect;
                    builder.withAmplify(amplifyEffect.isEnabled(), amplifyEffect.getAmplify());
                    break;

                case EQUALIZE:
                    EqualizerEffect equalizerEffect = (EqualizerEffect) audioEffect;
                    String preset = equalizerEffect.getPreset();
                    float preamp = equalizerEffect.getPreamp();
                    float[] lowerBandFrequencies;
                    Map<Float, Float> bands = equalizerEffect.getBands();
                    // Gains are copied in ascending order of their frequency keys, so the array
                    // holds gains only: {1000: -2, 60: 3} gives [3, -2].
                    ArrayList<Float> list = new ArrayList<>(bands.keySet());
                    Collections.sort(list);
                    lowerBandFrequencies = new float[list.size()];
                    int index = 0;
                    for (float f : list) {
                        lowerBandFrequencies[index++] = bands.get(f);
                    }
                    // The first space-separated token of the source's artist field is parsed as a
                    // float; a token that is not a number throws NumberFormatException here.
                    builder.withEqualizer(equalizerEffect.isEnabled(), Float.parseFloat(mediaSource.getArtist().split(" ")[0].trim()), preset, preamp, lowerBandFrequencies);
                    break;

                case PITCH:
                    PitchEffect pitchEffect = (PitchEffect) audioEffect;
                    builder.withPitch(pitchEffect.isEnabled(), pitchEffect.getPitch(), pitchEffect.getMainFrequency());
                    break;

                case ECHO:
                    EchoEffect echoEffect = (EchoEffect) audioEffect;
                    builder.withEcho(echoEffect.isEnabled(), echoEffect.getDelaySeconds(), echoEffect.getDecay());
                    break;

                case CHORUS:
                    ChorusEffect chorusEffect = (ChorusEffect) audioEffect;
                    builder.withChorus(chorusEffect.isEnabled(), chorusEffect.getDelay(), chorusEffect.getRate(), chorusEffect.getDepth(), chorusEffect.getDecay());
                    break;

                case FLANGER:
                    FlangerEffect flangerEffect = (FlangerEffect) audioEffect;
                    builder.withFlanger(flangerEffect.isEnabled(), flangerEffect.getDelay(), flangerEffect.getDepth(), flangerEffect.getFeedback(), flangerEffect.getMix(), flangerEffect.getRate(), flangerEffect.getPhase());
                    break;

                case BASS:
                    BassEffect bassEffect = (BassEffect) audioEffect;
                    builder.withBass(bassEffect.isEnabled(), bassEffect.getGain());
                    break;

                case TREBLE:
                    TrebleEffect trebleEffect = (TrebleEffect) audioEffect;
                    builder.withTreble(trebleEffect.isEnabled(), trebleEffect.getGain());
                    break;

                case EARWAX:
                    EarwaxEffect earwaxEffect = (EarwaxEffect) audioEffect;
                    builder.withEarwax(earwaxEffect.isEnabled());
                    break;
            }
        }

        //Supply missing data as defaults
        if (effectAdapter.findEffectByType(EffectType.DELAY) == null) {
            builder.withDelay(true, !TextUtils.equals(mediaSource.getFormat(), "stereo") ? 1 : 2);
        }
        if (effectAdapter.findEffectByType(EffectType.EQUALIZE) == null) {
            builder.withEqualizer(true, Float.parseFloat(mediaSource.getArtist().split(" ")[0].trim()), null, 0f, null);
        }
        if (effectAdapter.findEffectByType(EffectType.PITCH) == null) {
            builder.withPitch(true, -1f, Float.parseFloat(mediaSource.getArtist().split(" ")[0].trim()) / 1000f);
        }
        if (effectAdapter.findEffectByType(EffectType.TRIM) == null) {
            builder.withTrim(-1, -1, mediaSource.getPath(), MyApp.trimDir.getAbsolutePath());
        }

        // A value of -1 leaves the screen choice to the builder; onEditRequested passes a specific
        // number to open one effect directly.
        if (targetType != -1) {
            builder.setEffect(targetType);
        }

        return builder.build();
    }

    /**
     * Renders only the range selected in the preview. The seek positions are milliseconds, so 1500
     * and 6000 become 1.5 and 6.0, and the chain starts with "atrim=1.5:6.0".
     */
    private CommandLine buildPreviewCommand() {
        float start = mAudioPreview.getStartSeek() / 1000f;
        float end = mAudioPreview.getEndSeek() / 1000f;

        CommandLine.Builder ccmd = new CommandLine.Builder();
        ccmd.addThreads();
        ccmd.addOptionWithValue("-i", FileHelper.getPath(this, mAudioPreview.getMainUri()));
        ccmd.addOption("-vn");

        String filterOpt = "";
        int total = effectAdapter.getCount();
        for (int i = 0; i < total; i++) {
            AudioEffect item = effectAdapter.getItem(i);
            // TRIM is skipped here because the leading atrim filter already applies the selected
            // range.
            if (item != null && item.isEnabled()
                    && item.getType() != EffectType.TRIM) {
                String filterData = buildFilterString(item, start, end);
                if (!TextUtils.isEmpty(filterData)) {
                    filterOpt += filterData;
                    // A comma follows every filter except the one at the last index. When the last
                    // items are disabled or produce no text, a trailing comma is left over, and
                    // the next step strips it.
                    if (i != total - 1) {
                        filterOpt += ",";
                    }
                }
            }
        }

        if (filterOpt.endsWith(",")) {
            filterOpt = filterOpt.substring(0, filterOpt.lastIndexOf(","));
        }

        String trimStartAndEnd = "atrim=" + start + ":" + end;
        // atrim always leads, so the effects run only on the cut segment. With one echo enabled
        // the value reads "atrim=1.5:6.0,aecho=1.0:1.0:500.0:0.3".
        String opt = trimStartAndEnd + (!TextUtils.isEmpty(filterOpt) ? "," + filterOpt : filterOpt);
        if (!TextUtils.isEmpty(opt)) {
            ccmd.addOptionWithValue("-filter:a", opt);
        }

        ccmd.addFile(previewFile.getAbsolutePath(), true);
        return ccmd.build();
    }

    /**
     * Returns the pitch effect's value times 1000 when one exists. Otherwise it returns the
     * leading number of the source's artist field. The equalizer uses the result as its band
     * cutoff.
     */
    private float getPitchValue() {
        PitchEffect pitchEffect = (PitchEffect) effectAdapter.findEffectByType(EffectType.PITCH);
        if (pitchEffect == null) {
            return Float.parseFloat(mediaSource.getArtist().split(" ")[0].trim());
        }
        return pitchEffect.getPitch() * 1000;
    }

    /**
     * Builds the full-length export. The input is the preview's main file when it exists, else the
     * original source.
     */
    private CommandLine buildExportCommand(SaveFileResult result) {
        final CommandLine.Builder ccmd = new CommandLine.Builder();
        ccmd.addThreads();
        String path = FileHelper.getPath(this, mAudioPreview.getMainUri());
        if (path == null || !new File(path).exists()) {
            path = mediaSource.getPath();
        }
        ccmd.addOptionWithValue("-i", path);
        ccmd.addOption("-vn"); //no video
        int total = effectAdapter.getCount();
        float start = 0;
        // By default the range covers the whole file in whole seconds: 12900 ms becomes 12 after
        // the int cast.
        float end = (int) (mAudioPreview.getMainUriTotalDuration() / 1e3f);
        String filterInputWith = "";

        TrimEffect trimEffect = (TrimEffect) effectAdapter.findEffectByType(EffectType.TRIM);
        // Trim is applied as a filter only when the input is the original file. When the preview
        // plays a separate trimmed copy, that copy is the input and no atrim is added.
        if (trimEffect != null && new File(path).equals(new File(mediaSource.getPath()))) {
            // Trim bounds keep sub-second precision: 12900 ms gives 12.9.
            start = trimEffect.getStart() / 1e3f;
            end = trimEffect.getEnd() / 1e3f;
            filterInputWith = buildFilterString(trimEffect, start, end);
        }

        String filterOpt = "";

        for (int i = 0; i < total; i++) {
            AudioEffect item = effectAdapter.getItem(i);
            if (item != null && item.isEnabled()
                    && item.getType() != EffectType.TRIM) {
                String filterData = buildFilterString(item, start, end);
                if (!TextUtils.isEmpty(filterData)) {
                    filterOpt += filterData;
                    if (i != total - 1) {
                        filterOpt += ",";
                    }
                }
            }
        }

        if (filterOpt.endsWith(",")) {
            filterOpt = filterOpt.substring(0, filterOpt.lastIndexOf(","));
        }

        // The trim filter, when present, must lead so that later effects only see the kept part,
        // e.g. "atrim=2.0:10.5,volume=3.0dB".
        if (!TextUtils.isEmpty(filterInputWith)) {
            if (!TextUtils.isEmpty(filterOpt)) {
                filterOpt = "," + filterOpt;
            }
            filterOpt = filterInputWith + filterOpt;
        }

        if (!TextUtils.isEmpty(filterOpt)) {
            ccmd.addOptionWithValue("-filter:a", filterOpt);
        }
        // Set format and bitrate
        ccmd.addOptionWithValue("-acodec", "libmp3lame");
        ccmd.addOptionWithValue("-b:a", getBitrate() + "k");
        // Set file info
        ccmd.addMetadata(result.title, result.artist, result.album);
        ccmd.addFile(result.filePath, true);
        return ccmd.build();
    }

    /**
     * Maps one effect to its ffmpeg filter text, with start and end in seconds. It returns "" for
     * null and for unmatched types, and callers drop empty results.
     */
    private String buildFilterString(AudioEffect item, float start, float end) {
        String opt = "";
        if (item == null) {
            return opt;
        }

        switch (item.getType()) {
            case TRIM:
                // Half a second is added to the end: start 2.0 and end 10.0 give "atrim=2.0:10.5".
                return "atrim=" + start + ":" + (end + 0.5);

            case FADE:
                FadeEffect fadeEffect = (FadeEffect) item;
                // Negative bounds mean unset: start falls back to 0 and end to the source duration
                // in seconds.
                float _start = start < 0 ? 0 : start;
                float _end = end < 0 ? mediaSource.getDuration() / 1e3f : end;
                int fadeInDuration, fadeOutDuration;
                boolean fadeIn = fadeEffect.isFadeIn(), fadeOut = fadeEffect.isFadeOut();
                fadeInDuration = (int) fadeEffect.getFadeInDuration();
                fadeOutDuration = (int) fadeEffect.getFadeOutDuration();

                String filterIn = null, filterOut = null;
                // Durations are cast to int. Start 2.0, end 10.0, fade in 3 and fade out 2 give
                // "afade=t=in:st=2.0:d=3,afade=t=out:st=8.0:d=2"; the fade-out begins its own
                // duration before the end.
                if (fadeIn && fadeInDuration > 0) {
                    filterIn = "afade=t=in:st=" + _start + ":d=" + fadeInDuration;
                }

                if (fadeOut && fadeOutDuration > 0) {
                    filterOut = "afade=t=out:st=" + (_end - fadeOutDuration) + ":d=" + fadeOutDuration;
                }

                if (filterIn != null) {
                    opt += filterIn;
                }

                if (filterOut != null) {
                    if (filterIn != null) {
                        opt += ",";
                    }
                    opt += filterOut;
                }
                break;

            case DELAY:
                DelayEffect delayEffect = (DelayEffect) item;

                // Each channel gets one delay, joined by "|". Non-positive delays become 1, so
                // delays 0 and 250 give "adelay=1|250".
                for (int i = 0; i < delayEffect.getChannelsCount(); i++) {
                    int delay = (int) delayEffect.getDelay(i);
                    if (delay <= 0) {
                        delay = 1;
                    }
                    opt = opt + delay + "|";
                }
                if (opt.endsWith("|")) {
                    opt = opt.substring(0, opt.length() - 1);
                }

                if (!TextUtils.isEmpty(opt)) {
                    opt = "adelay=" + opt;
                }
                break;

            case SPEED:
                SpeedEffect speedEffect = (SpeedEffect) item;
                // Speed is stored as a percentage: 150 gives "atempo=1.5".
                opt = "atempo=" + speedEffect.getSpeed() / 100f;
                break;

            case AMPLIFY:
                AmplifyEffect amplifyEffect = (AmplifyEffect) item;
                opt = "volume=" + amplifyEffect.getAmplify() + "dB";
                break;

            case EQUALIZE:
                EqualizerEffect equalizerEffect = (EqualizerEffect) item;

                // Adjust preamp
                String opt1 = "volume=" + equalizerEffect.getPreamp() + "dB";
                float pitch = getPitchValue();

                Map<Float, Float> bands = equalizerEffect.getBands();
                ArrayList<Float> list = new ArrayList<>(bands.keySet());
                Collections.sort(list);

                String opt2 = "";
                for (int i = 0; i < list.size(); i++) {
                    Float f = list.get(i);
                    float band = f.floatValue();
                    float gain = bands.get(f).floatValue();
                    // Skip bands at or above half the rate
                    if (band >= (pitch / 2)) {
                        continue;
                    }

                    // Bands are sorted ascending, so skipped bands are always the tail. If index 0
                    // is skipped, every band is, so no leading comma can appear.
                    if (i != 0) {
                        // not set at first
                        opt2 += ",";
                    }
                    opt2 += "equalizer=" + String.format(Locale.US, "%.1f", band) + ":width_type=o:width=1:g=" + gain;
                }

                if (!TextUtils.isEmpty(opt2)) {
                    // volume filter comes first
                    opt1 += ",";
                }
                opt = opt1 + opt2;
                break;

            case PITCH:
                PitchEffect pitchEffect = (PitchEffect) item;
                // The pitch value is multiplied by 1000, so 44.1 gives "asetrate=44100.0".
                opt = "asetrate=" + pitchEffect.getPitch() * 1e3f;
                break;

            case ECHO:
                EchoEffect echoEffect = (EchoEffect) item;
                // Delay seconds become milliseconds, with in and out gains fixed at 1.0: 0.5 s and
                // decay 0.3 give "aecho=1.0:1.0:500.0:0.3".
                opt = "aecho=1.0:1.0:" + echoEffect.getDelaySeconds() * 1e3f + ":" + echoEffect.getDecay();
                break;

            case CHORUS:
                ChorusEffect chorusEffect = (ChorusEffect) item;
                float in_gain = 1.0f;
                float out_gain = 1.0f;
                float delays = chorusEffect.getDelay();
                float decays = chorusEffect.getDecay();
                float speeds = chorusEffect.getRate();
                float depths = chorusEffect.getDepth();
                // Both gains are fixed at 1.0; the remaining values follow ffmpeg's chorus order
                // of delays, decays, speeds and depths.
                opt = "chorus=" + in_gain + ":" + out_gain + ":" + delays + ":" + decays + ":" + speeds + ":" + depths;
                break;

            case FLANGER:
                FlangerEffect flangerEffect = (FlangerEffect) item;
                // The delay is truncated to an int, and the waveform and interpolation are fixed
                // to sinusoidal and linear.
                opt = "flanger="
                        + (int) flangerEffect.getDelay() + ":"
                        + flangerEffect.getDepth() + ":"
                        + flangerEffect.getFeedback() + ":"
                        + flangerEffect.getMix() + ":"
                        + flangerEffect.getRate() + ":"
                        + "sinusoidal:"
                        + flangerEffect.getPhase() + ":"
                        + "linear";
                break;

            case BASS:
                BassEffect bassEffect = (BassEffect) item;
                opt = "bass=frequency="
                        + bassEffect.getFrequency() + ":width_type="
                        + bassEffect.getWidthType() + ":gain="
                        + bassEffect.getGain();
                break;

            case TREBLE:
                TrebleEffect trebleEffect = (TrebleEffect) item;
                opt = "treble=frequency="
                        + trebleEffect.getFrequency() + ":width_type="
                        + trebleEffect.getWidthType() + ":gain="
                        + trebleEffect.getGain();
                break;

            case EARWAX:
                // Earwax takes no settings; the audio is resampled to 44100 Hz ahead of it in the
                // same chain.
                opt = "aresample=44100,earwax";
                break;
        }
        return opt;
    }

    /**
     * Removes every effect of the same type. For trim, the trimmed file is deleted and the preview
     * returns to the original source. The listener is set before setMainUri so refreshPreview runs
     * once the new duration is known. Any other type just re-renders.
     */
    private void removeEffect(AudioEffect effect) {
        effectAdapter.removeEffect(effect);
        //Back to base if trim is removed/reset
        if (effect != null && effect instanceof TrimEffect) {
            FileHelper.deleteFile(((TrimEffect) effect).getTrimPath());
            mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
                @Override
                public void onDurationKnown(boolean success) {
                    refreshPreview();
                }
            });
            mAudioPreview.setMainUri(Uri.fromFile(new File(mediaSource.getPath())), (int) mediaSource.getDuration());
        } else {
            refreshPreview();
        }
    }

    /**
     * Probes the file asynchronously. On success it stores mediaSource and loads it into the
     * preview, rendering once the duration is known. A failed probe, or a probe that yields no
     * AudioFileInfo, shows an error that finishes the activity.
     */
    private void loadMediaFile(String path) {
        FileInfoLoader.showFileInfo(this, new FileInfoLoader.Callback() {
            @Override
            public void onFailure() {
                showErrorDialog(getString(R.string.read_file_failed), true);
            }

            @Override
            public void onSuccess(MediaInfo... mediaInfos) {
                mediaSource = AudioFileInfo.fromProbe(EffectsActivity.this, mediaInfos[0]);
                if (mediaSource == null) {
                    showErrorDialog(getString(R.string.read_file_failed), true);
                    return;
                }

                mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
                    @Override
                    public void onDurationKnown(boolean success) {
                        refreshPreview();
                    }
                });
                mAudioPreview.setMainUri(Uri.fromFile(new File(mediaSource.getPath())), (int) mediaSource.getDuration());
            }
        }, path);
    }

    /**
     * The OK button only dismisses. Finishing, when requested, happens in the dismiss listener, so
     * a back-press dismissal also finishes. Nothing is shown once the activity is finishing.
     */
    private void showErrorDialog(String msg, final boolean finishOnDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.error);
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (finishOnDismiss) {
                    finish();
                }
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Reads the leading integer of the source label as kbps and never goes below 128. "320 kbps"
     * gives 320, "96 kbps" gives 128, and a non-numeric token falls back to 128.
     */
    private int getBitrate() {
        int bitrate = 128;
        String targetFormat = mediaSource.getLabel();
        try {
            int br = Integer.parseInt(targetFormat.trim().split(" ")[0]);
            if (br > bitrate) {
                bitrate = br;
            }
        } catch (NumberFormatException e) {
        }

        return bitrate;
    }

    /**
     * Estimates the output length in milliseconds for the conversion screen. It starts from the
     * trim length or the full duration, then walks the enabled effects in list order.
     */
    private void startExport(SaveFileResult result) {
        CommandLine exportCommand = buildExportCommand(result);

        String targetPath = result.filePath;
        long duration = mediaSource.getDuration();
        TrimEffect trimEffect = (TrimEffect) effectAdapter.findEffectByType(EffectType.TRIM);
        if (trimEffect != null) {
            duration = trimEffect.getDuration();
        }

        // Estimate the output duration after the effects
        for (AudioEffect item : effectAdapter.getEffects()) {
            if (item != null && item.isEnabled()) {
                if (item.getType() == EffectType.DELAY) {
                    DelayEffect effect = (DelayEffect) item;
                    int maxDelay = 0;
                    for (int i = 0; i < effect.getChannelsCount(); i++) {
                        int delay = (int) effect.getDelay(i);
                        if (delay > maxDelay) {
                            maxDelay = delay;
                        }
                    }
                    // Only the longest channel delay lengthens the output: delays of 200 and 500
                    // add 500.
                    duration += maxDelay;
                } else if (item.getType() == EffectType.SPEED) {
                    SpeedEffect speedEffect = (SpeedEffect) item;
                    // The compound assignment casts back to long, and list order matters. Speed
                    // 200 halves the running total and 50 doubles it. A delay listed before the
                    // speed effect is scaled too, one listed after is not. Starting at 10000 with
                    // a 500 delay and then speed 200 gives 5250.
                    duration *= (1.0f / (speedEffect.getSpeed() / 100.0f));
                } else {
                    if (item.getType() == EffectType.ECHO) {
                        EchoEffect echoEffect = (EchoEffect) item;
                        duration += echoEffect.getDelayMillis();
                    } else if (item.getType() == EffectType.CHORUS) {
                        ChorusEffect chorusEffect = (ChorusEffect) item;
                        duration += chorusEffect.getDelay();
                    } else if (item.getType() == EffectType.FLANGER) {
                        FlangerEffect flangerEffect = (FlangerEffect) item;
                        duration += flangerEffect.getDelay();
                    }
                }
            }
        }

        String logFile = FileHelper.getOutputPath(mediaSource.getPath());
        MultiConvertActivity.ProcessListBuilder builder = MultiConvertActivity.ProcessListBuilder.create();
        // The conversion runs as a single-item process list, with a log path derived from the
        // source path and the estimated duration as an int.
        builder.add(exportCommand, targetPath, logFile, (int) duration);
        Intent intent = MultiConvertActivity.createIntent(this, MyApp.mainActivityClass, R.mipmap.ic_launcher, getString(R.string.ad_banner_id), getString(R.string.ad_interstitial_id), builder);
        startActivity(intent);
        // This screen closes once the conversion screen is started, so the export result is shown
        // there.
        finish();
    }

    private void refreshPreview() {
        // Renders only when the switch is on and at least one effect, trim included, is enabled;
        // otherwise the preview is reset.
        if (mSwToggleEnableEffects.isChecked() && effectAdapter.getEnabledCount() > 0) {
            CommandLine command = buildPreviewCommand();
            mAudioPreview.startExport(command, previewFile.getAbsolutePath(), false);
        } else {
            mAudioPreview.reset();
        }
    }

    /**
     * Suggests a filename from the source title. The fresh "-<millis>" suffix is stripped if
     * already present and the rest is capped at 15 characters. An empty title becomes "AUD", then
     * the suffix is appended. "Morning Rehearsal Take" becomes "Morning Rehears-<millis>".
     */
    private void showSaveDialog() {
        String suffix = "-" + System.currentTimeMillis();
        String title = mediaSource.getTitle();
        int pos = title.lastIndexOf(suffix);
        if (pos >= 0) {
            title = title.substring(0, pos);
        }
        if (title.length() > 15) {
            title = title.substring(0, 15); //trim title
        }
        if (title.isEmpty()) {
            title = "AUD";
        }

        title += suffix;
        String destDir = MyApp.outputDirectory.getPath();
        ExportFileDialog.show(getFragmentManager(), destDir, "echo_effects", title, "mp3", 0, new ExportFileDialog.OnExportListener() {
            @Override
            public void onExport(SaveFileResult result) {
                startExport(result);
            }
        });
    }

    /**
     * Clears leftovers from earlier sessions. The trim directory handed to AudioEffects is cleaned
     * only while no conversion service runs, since a running export can take a trimmed copy as
     * input. The old preview file is always deleted.
     */
    private void prepareTempFile() {
        previewFile = new File(MyApp.appDir, "test_effect.wav");
        if (!MultiConvertService.isServiceRunning()) {
            FileHelper.cleanDirectory(MyApp.trimDir);
        }

        FileHelper.deleteFile(previewFile.getPath());
    }

    /**
     * Exporting needs at least one enabled effect; otherwise a toast explains and no dialog opens.
     */
    void apply() {
        if (effectAdapter.getEnabledCount() <= 0) {
            AppUtils.showToastRes(getApplicationContext(), R.string.no_effects_apply, true);
            return;
        }

        showSaveDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the AudioEffects editor; its result carries the edited effect as JSON in
        // the data string.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            String json = data.getDataString();

            DebugLog.log("EffectJSON", json);

            try {
                JSONObject jsonObject = new JSONObject(json);
                // The "effect" key names the type. A null result from create is ignored without
                // any message.
                AudioEffect effect = AudioEffect.create(jsonObject.getString("effect"), jsonObject);
                if (effect != null) {
                    // removeEffect matches by type, so the list keeps at most one effect per type,
                    // and an edited effect moves to the end of the chain.
                    effectAdapter.removeEffect(effect); // Ensure same effect are not collected
                    effectAdapter.addEffect(effect);

                    // Trim has three cases. If a trimmed file exists, it becomes the preview
                    // source. If the original is already playing, only the range changes. If
                    // another file is playing, the original is reloaded first and the range is set
                    // once its duration is known.
                    if (effect.getType() == EffectType.TRIM) {
                        TrimEffect trimEffect = (TrimEffect) effect;
                        String trimmedPath = trimEffect.getTrimPath();
                        if (trimmedPath != null && new File(trimmedPath).exists()) {
                            mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
                                @Override
                                public void onDurationKnown(boolean success) {
                                    refreshPreview();
                                }
                            });
                            mAudioPreview.setMainUri(Uri.fromFile(new File(trimmedPath)), (int) trimEffect.getDuration());
                        } else {
                            final String main = FileHelper.getPath(this, mAudioPreview.getMainUri());
                            if (main != null && new File(mediaSource.getPath()).equals(new File(main))) {
                                mAudioPreview.setRangeMillis(trimEffect.getStart(), trimEffect.getEnd());
                            } else {
                                mAudioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
                                    @Override
                                    public void onDurationKnown(boolean success) {
                                        refreshPreview();
                                        mAudioPreview.setRangeMillis(trimEffect.getStart(), trimEffect.getEnd());
                                    }
                                });
                                mAudioPreview.setMainUri(Uri.fromFile(new File(mediaSource.getPath())), (int) mediaSource.getDuration());
                            }
                        }
                    } else {
                        refreshPreview();
                    }
                }
            } catch (JSONException e) {
                // Invalid effect data is ignored
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
        ButterKnife.bind(this);

        // Must run before anything can call refreshPreview, which reads previewFile.
        prepareTempFile();

        View footerView = LayoutInflater.from(this).inflate(R.layout.effects_footer, null);
        footerView.findViewById(R.id.add_audio_effect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaSource == null) {
                    return;
                }

                // Opens the editor with no screen preselected, to add a new effect.
                startActivityForResult(buildEffectsIntent(-1), 101);
            }
        });

        mListViewEffects.setFooterDividersEnabled(false);
        mListViewEffects.enableDragAndDrop();
        mListViewEffects.setOnItemMovedListener(new OnItemMovedListener() {
            @Override
            public void onItemMoved(int originalPosition, int newPosition) {
                // Dropping a dragged row changes the filter order, so the preview is re-rendered.
                refreshPreview();
            }
        });
        mListViewEffects.instanceof__3();
        // The footer holding the add button is not selectable and stays below every effect row.
        mListViewEffects.addFooterView(footerView, null, false);
        effectAdapter = new EffectAdapter(this, new ArrayList<AudioEffect>());
        effectAdapter.setListener(new EffectListener() {
            @Override
            public void onEffectStateChanged(AudioEffect effect, boolean enabled) {
                DebugLog.log("LayCallback:StateChange", effect.getName() + ", " + enabled);
                refreshPreview();
            }

            @Override
            public void onEditRequested(AudioEffect effect) {
                if (effect == null) {
                    return;
                }

                // Effect screen to open in AudioEffects
                int targetType = -1;
                // Each type maps to the screen number AudioEffects expects for it; unmatched types
                // keep -1.
                switch (effect.getType()) {
                    case TRIM:
                        targetType = 1;
                        break;
                    case PITCH:
                        targetType = 7;
                        break;
                    case BASS:
                        targetType = 8;
                        break;
                    case TREBLE:
                        targetType = 9;
                        break;
                    case SPEED:
                        targetType = 4;
                        break;
                    case FLANGER:
                        targetType = 12;
                        break;
                    case EQUALIZE:
                        targetType = 13;
                        break;
                    case CHORUS:
                        targetType = 11;
                        break;
                    case DELAY:
                        targetType = 5;
                        break;
                    case ECHO:
                        targetType = 2;
                        break;
                    case AMPLIFY:
                        targetType = 3;
                        break;
                    case EARWAX:
                        targetType = 10;
                        break;
                    case FADE:
                        targetType = 6;
                        break;
                }

                startActivityForResult(buildEffectsIntent(targetType), 101);
            }

            @Override
            public void onDeleteRequested(final AudioEffect effect) {
                if (effect == null) {
                    return;
                }

                // Deletion asks first. OK routes through removeEffect, which also restores the
                // original source when trim is removed.
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(EffectsActivity.this);
                alertBuilder.setMessage(getString(R.string.delete_effect_msg, effect.getDisplayName(EffectsActivity.this)));
                alertBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeEffect(effect);
                    }
                });

                alertBuilder.setNegativeButton(R.string.audeffect_save_preset_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                Dialog dialog = alertBuilder.create();
                if (!isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public boolean onStartDrag(int position) {
                // Dragging needs at least two rows; returning false leaves the long click
                // unconsumed.
                if (effectAdapter.getCount() < 2) {
                    return false;
                }
                mListViewEffects.startDragging(position);
                return true;
            }
        });
        mListViewEffects.setAdapter(effectAdapter);
        // Moving the preview's range handles re-renders the preview for the new segment.
        mAudioPreview.setOnRangeSeekChangeListner(new AudioPreview.OnRangeSeekChangeListener() {
            @Override
            public void onRangeChanged(float start, float end) {
                refreshPreview();
            }
        });

        String mediaPath;
        // There are three launch cases. The picker can return the path in the data string, or the
        // caller can pass ARG_PATH. With neither, the picker opens with this activity as its
        // target and the extras forwarded, and this instance finishes.
        if (getIntent().getBooleanExtra("ARG_RETURN_DATA", false)) {
            mediaPath = getIntent().getDataString();
        } else {
            if (getIntent().getStringExtra("ARG_PATH") == null) {
                // Start Media selector
                Intent intent = MediaPickActivity.createIntent(this, 1, R.drawable.ic_audio_placeholder, EffectsActivity.class, getIntent().getExtras(), getString(R.string.ad_banner_id));
                startActivity(intent);
                finish();
                return;
            }

            mediaPath = getIntent().getStringExtra("ARG_PATH");
        }

        loadMediaFile(mediaPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the preview, then cleans the trim directory under the same condition as
        // prepareTempFile.
        mAudioPreview.onPause();
        if (!MultiConvertService.isServiceRunning()) {
            FileHelper.cleanDirectory(MyApp.trimDir);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the activity stops preview playback; onResume resumes it.
        mAudioPreview.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAudioPreview.resume();
    }

    void toggleEnableFilters() {
        // The switch is toggled first because refreshPreview reads its state.
        mSwToggleEnableEffects.toggle();
        refreshPreview();
    }

    /**
     * Callbacks from the adapter's rows back to the activity, which owns preview refreshes and
     * navigation.
     */
    interface EffectListener {
        void onDeleteRequested(AudioEffect effect);

        void onEditRequested(AudioEffect effect);

        void onEffectStateChanged(AudioEffect effect, boolean enable);

        boolean onStartDrag(int position);
    }

    /**
     * Backs the draggable list. ScrollCallback reorders the same list instance that the activity
     * reads when building commands.
     */
    private class EffectAdapter extends BaseAdapter implements ScrollCallback {
        /**
         * Guards only add and remove; reads and swaps run without it.
         */
        private final Object lock = new Object();
        private Context context;
        private List<AudioEffect> effects;
        private LayoutInflater inflater;
        private EffectListener listener;

        public EffectAdapter(Context context, List<AudioEffect> films) {
            this.context = context;
            this.effects = films;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.effects.size();
        }

        @Override
        public AudioEffect getItem(int position) {
            return effects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from each effect's hashCode, which hasStableIds reports as stable.
            return getItem(position) == null ? -1 : getItem(position).hashCode();
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                view = inflater.inflate(R.layout.layer_item, parent, false);
            }

            TextView layerTitle = view.findViewById(R.id.effect_title);
            final FrameLayout toggleEnable = view.findViewById(R.id.toggle_enable_effect);
            final ImageView enableIcon = view.findViewById(R.id.iv_effect_enable_check);
            final FrameLayout delete = view.findViewById(R.id.delete_effect);
            FrameLayout edit = view.findViewById(R.id.edit_effect);

            final AudioEffect effect = getItem(position);
            if (effect == null) {
                return view;
            }

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return listener != null && listener.onStartDrag(position);
                }
            });

            layerTitle.setText(effect.getDisplayName(context));

            // Trim rows hide the enable toggle, so trim can be edited or deleted but never
            // switched off from the list.
            if (effect instanceof TrimEffect) {
                toggleEnable.setVisibility(View.GONE);
            } else {
                toggleEnable.setVisibility(View.VISIBLE);
            }

            enableIcon.setImageResource(effect.isEnabled() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            view.setBackgroundResource(effect.isEnabled() ? R.drawable.layer_item_enable_bg : R.drawable.layer_item_disable_bg);
            toggleEnable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AudioEffect item = getItem(position);
                    if (item != null) {
                        // Row icons and background are refreshed through notifyDataSetChanged
                        // before the activity hears of the change.
                        item.setEnabled(!effect.isEnabled());

                        notifyDataSetChanged();
                        // Toggle effect
                        if (listener != null) {
                            listener.onEffectStateChanged(item, item.isEnabled());
                        }
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AudioEffect effect = getItem(position);
                    // Delete effect
                    if (listener != null) {
                        listener.onDeleteRequested(effect);
                    }
                }
            });

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AudioEffect effect = getItem(position);
                    // Edit effect
                    if (effect != null && listener != null) {
                        listener.onEditRequested(effect);
                    }
                }
            });

            return view;
        }

        /**
         * Returns the first effect of the type, or null. Because the activity removes by type
         * before adding, at most one exists.
         */
        public AudioEffect findEffectByType(EffectType effectType) {
            for (AudioEffect audioEffect : getEffects()) {
                if (audioEffect.getType() == effectType) {
                    return audioEffect;
                }
            }
            return null;
        }

        public List<AudioEffect> getEffects() {
            return effects;
        }

        @Override
        public void onScrolled(int from, int to) {
            if (to > from) {
                for (int i = from; i < to; i++) {
                    Collections.swap(effects, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(effects, i, i - 1);
                }
            }
            notifyDataSetChanged();
        }

        public void setListener(EffectListener listener) {
            this.listener = listener;
        }

        public void addEffect(AudioEffect effect) {
            synchronized (lock) {
                this.effects.add(effect);
            }
            notifyDataSetChanged();
        }

        /**
         * Counts every enabled effect, trim included, even though trim has no toggle in its row.
         */
        public int getEnabledCount() {
            int count = 0;
            for (AudioEffect effect : effects) {
                if (effect.isEnabled()) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Removes every entry of the same type, not only this instance. It notifies and returns
         * true only if something was removed.
         */
        public boolean removeEffect(AudioEffect effect) {
            if (effect == null) {
                return false;
            }

            boolean refresh = false;
            Iterator<AudioEffect> iterator = effects.iterator();
            while (iterator.hasNext()) {
                AudioEffect next = iterator.next();
                if (next.getType() == effect.getType()) {
                    synchronized (lock) {
                        iterator.remove();
                        refresh = true;
                    }
                }
            }
            if (refresh) {
                notifyDataSetChanged();
            }
            return refresh;
        }
    }
}
