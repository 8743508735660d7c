/*
 * Drives AudioTrimActivity end to end. A 10 s WAV is made with ffmpeg, the screen turns it into an
 * mp3 copy for its AudioPreview, and Done saves the chosen range and returns it in the result
 * intent. A missing input instead closes the screen with a toast. ShadowMediaPlayer supplies every
 * duration the player sees.
 */
package com.galvolix.audiocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.FfmpegManager;
import app.ffmpeg.shell.MediaInfo;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.lannoza.echosoundeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls for up to 30 s, idling the main looper every 20 ms, until isFinishing matches
     * finished. It returns either way, so callers make their assertions afterwards.
     */
    private static void await(Activity activity, boolean finished) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (activity.isFinishing() != finished && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void convertsTheInputThenSavesTheChosenRange() throws Exception {
        File wav = new File(context.getCacheDir(), "song.wav");
        // -y lets ffmpeg overwrite a song.wav left behind by an earlier run.
        FileInfoLoader.getFileInfo(context, new CommandLine.Builder().addOption("-y").addOptionWithValue("-f", "lavfi")
                .addOptionWithValue("-i", "sine=frequency=440:duration=10").addArgument(wav.getPath()).build(), new ShellCallback() {
            @Override
            public void onOutput(String line) {
            }
        });
        // Every source the shadow player opens reports 10000 ms, the converted copy included.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        File saveDir = new File(context.getFilesDir(), ".effects/trim");

        AudioTrimActivity trim = Robolectric.buildActivity(AudioTrimActivity.class,
                AudioTrimActivity.createIntent(context, wav.getPath(), saveDir.getPath(), 2000, 5000, true)).setup().get();
        AudioPreview preview = trim.findViewById(R.id.audio_preview);
        long end = System.currentTimeMillis() + 30000;
        // Waits until the preview reports the full 10000 ms, which the assertions below depend on.
        while (preview.getMainUriTotalDuration() != 10000 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The dialog handed over its mp3 copy, and the range came from the intent.
        assertTrue(preview.getMainUri().getPath().endsWith("cuttertmp/song.mp3"));
        assertEquals(2000, preview.getStartSeek(), 10);
        assertEquals(5000, preview.getEndSeek(), 10);

        trim.findViewById(R.id.done_action).performClick();
        await(trim, true);
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        Intent result = shadowOf(trim).getResultIntent();
        File out = new File(result.getData().getPath());
        assertEquals(saveDir, out.getParentFile());
        // EXTRA_DURATION is the length of the range: 5000 - 2000 = 3000 ms, within 10 ms.
        assertEquals(preview.getStartSeek(), result.getLongExtra("EXTRA_START_POS", -1));
        long duration = result.getLongExtra("EXTRA_DURATION", -1);
        assertEquals(3000, duration, 10);
        // Probing the saved file shows that its real length matches the reported duration within
        // 100 ms.
        MediaInfo info = FfmpegManager.getInstance(context).probeMedia(new MediaInfo(out.getPath()));
        assertEquals(duration, info.durationMillis, 100);
    }

    @Test
    public void aMissingInputClosesTheScreen() throws Exception {
        // The input path does not exist, so the screen shows the audcut_file_not_exist toast and
        // finishes.
        AudioTrimActivity trim = Robolectric.buildActivity(AudioTrimActivity.class, AudioTrimActivity.createIntent(
                context, "/sdcard/none.mp3", context.getFilesDir().getPath(), -1, -1, true)).setup().get();
        await(trim, true);
        assertTrue(trim.isFinishing());
        assertEquals(context.getString(R.string.audcut_file_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
