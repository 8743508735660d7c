/*
 * Tests AudioPreview inside a bare Activity, with ShadowMediaPlayer standing in for playback.
 * Setting the main audio selects a range and fills the time labels, and play renders the range
 * with an ffmpeg command and plays the result. A range change forces a new render, a failed render
 * plays the main audio instead, and dragging a thumb reports the range. Every MediaPlayer created
 * is recorded in order, so tests find the one they need by count.
 */
package com.galvolix.audioeffects.audiopreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;

import com.galvolix.audioeffects.audiopreview.rangeseekbar.AudioPreviewRangeSeekBar;
import com.lannoza.echosoundeffects.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPreviewTest {

    private Activity activity;
    private AudioPreview preview;
    /**
     * Filled by the shadow's create listener in creation order; awaitPlayer indexes into it.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preview = new AudioPreview(activity);
        // Attaching the view and idling the looper lets it lay out before tests read its sizes or
        // labels.
        activity.setContentView(preview);
        shadowOf(Looper.getMainLooper()).idle();
        // Registered after setup, so only players created from this point on are counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Registers a source with the player shadow under both the path and the uri form. */
    static Uri playable(Activity activity, String path, int duration) {
        // The duration is in ms, with no preparation delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(new File(path)).toString()), info);
        // Uri.parse of a bare path gives a uri with no scheme, which matches the first
        // registration.
        return Uri.parse(path);
    }

    /** A 3 s sine tone made with the app's ffmpeg shell. */
    public static File tone(Activity activity) {
        File out = new File(activity.getCacheDir(), "tone.mp3");
        // -y overwrites a tone.mp3 left by an earlier test; the exit code is not checked.
        FileInfoLoader.getFileInfo(activity, new CommandLine.Builder().addOption("-y")
                .addOptionWithValue("-f", "lavfi").addOptionWithValue("-i", "sine=frequency=440:duration=3")
                .addArgument(out.getPath()).build(), new ShellCallback() {
            @Override
            public void onOutput(String line) {
            }
        });
        return out;
    }

    private CommandLine render(String in, File out) {
        // Keeps the first 2 s of the input and raises it by 6 dB, writing the result to out.
        return new CommandLine.Builder().addThreads().addOptionWithValue("-i", in)
                .addOptionWithValue("-filter:a", "atrim=0.0:2.0,volume=6.0dB").addFile(out.getPath(), true).build();
    }

    private MediaPlayer awaitPlayer(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 s, idling the main looper so that posted work runs, then requires
        // exactly count players and returns the newest one.
        while (players.size() < count && end > System.currentTimeMillis()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, players.size());
        return players.get(count - 1);
    }

    private String text(int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    @Test
    public void mainUriSetsTheFirst30SecondsAndTheTimes() {
        preview.setMainUri(playable(activity, "/sdcard/long.mp3", 65000), 65000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, preview.getStartSeek());
        // 65 s of audio starts with a range of 0 to 30000 ms, the first 30 s.
        assertEquals(30000, preview.getEndSeek());
        assertEquals("00:00", text(R.id.audpreview_start_time_textview));
        // The end label shows the whole length, 65 s as 01:05, while the interval label shows the
        // selected range.
        assertEquals("01:05", text(R.id.audpreview_end_time_textview));
        assertEquals("00:00 - 00:30", text(R.id.audpreview_interval_textview));
        assertTrue(text(R.id.audpreview_preview_hint).startsWith("Preview"));
    }

    @Test
    public void playRendersTheRangeThenARangeChangeRendersAgain() throws Exception {
        File mp3 = tone(activity);
        File out = new File(activity.getFilesDir(), ".audeffects/effect_test.wav");
        preview.setMainUri(playable(activity, mp3.getPath(), 3000), 3000);
        // The rendered output is registered as 2000 ms, the length that atrim keeps.
        playable(activity, out.getPath(), 2000);
        shadowOf(Looper.getMainLooper()).idle();

        // false leaves playback to the tap below; the fallback test passes true and gets a player
        // with no tap.
        preview.startExport(render(mp3.getPath(), out), out.getPath(), false);
        View play = preview.findViewById(R.id.audpreview_play_frame_layout);
        play.performClick();
        MediaPlayer rendered = awaitPlayer(2);
        assertEquals(DataSource.toDataSource(Uri.fromFile(out).toString()), shadowOf(rendered).getDataSource());
        assertTrue(rendered.isPlaying());
        assertTrue(out.length() > 0);

        // Moving a thumb invalidates the render: the next tap converts again instead of replaying.
        ((AudioPreviewRangeSeekBar) preview.findViewById(R.id.audpreview_range_seek_bar)).setThumbValue(1, 50f);
        // Moving thumb 1 to 50 % stops playback of the render.
        assertFalse(rendered.isPlaying());
        play.performClick();
        // The new tap creates two more players: the third is on the main mp3 path, and the fourth
        // plays the fresh render from the same output uri.
        MediaPlayer again = awaitPlayer(4);
        assertEquals(DataSource.toDataSource(mp3.getPath()), shadowOf(players.get(2)).getDataSource());
        assertEquals(shadowOf(rendered).getDataSource(), shadowOf(again).getDataSource());
        assertTrue(again.isPlaying());
    }

    @Test
    public void aFailingRenderFallsBackToTheMainAudio() throws Exception {
        Uri main = playable(activity, "/sdcard/song.mp3", 3000);
        File out = new File(activity.getFilesDir(), "effect_test.wav");
        preview.setMainUri(main, 3000);
        shadowOf(Looper.getMainLooper()).idle();

        // The input does not exist, so the render fails; with true, playback starts without a tap,
        // here on the main audio.
        preview.startExport(render("/sdcard/missing.mp3", out), out.getPath(), true);
        MediaPlayer player = awaitPlayer(2);
        assertEquals(DataSource.toDataSource(main.toString()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // A failed render leaves no output file behind.
        assertFalse(out.exists());
    }

    @Test
    public void anUnplayableFileKeepsTheRangeAndToastsOnPlay() {
        // Nothing is registered for this path, so the shadow cannot play it, yet the 30 s range
        // still follows from the given 65000 ms.
        preview.setMainUri(Uri.parse("/sdcard/unknown.mp3"), 65000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, preview.getEndSeek());

        preview.play();
        // play() on unplayable audio shows the audeffect_unable_play_audio toast instead of
        // playing.
        assertEquals(activity.getString(R.string.audeffect_unable_play_audio), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movingAThumbReportsTheRangeInPercentAndMillis() {
        preview.setMainUri(playable(activity, "/sdcard/long.mp3", 120000), 120000);
        shadowOf(Looper.getMainLooper()).idle();
        final float[] reported = new float[2];
        preview.setOnRangeSeekChangeListner((start, end) -> {
            reported[0] = start;
            reported[1] = end;
        });

        AudioPreviewRangeSeekBar bar = preview.findViewById(R.id.audpreview_range_seek_bar);
        // The track runs from min to max, inset from each edge by the pressed thumb size plus the
        // padding.
        int radius = activity.getResources().getDimensionPixelOffset(R.dimen.audpreview_range_seek_pressed_thumb_height_width);
        float min = radius + bar.getPaddingLeft();
        float max = bar.getWidth() - radius - bar.getPaddingRight();
        // x is thumb 1's position on that track; 30000 of 120000 ms puts it at 25 %.
        float x = min + (max - min) * bar.getThumbValue(1) / 100f;
        assertEquals(25f, bar.getThumbValue(1), 0.01f);
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_MOVE, x - 20);
        // Dragging 20 px left shortens the range, and the listener receives the range in percent.
        touch(bar, MotionEvent.ACTION_UP, x - 20);

        assertEquals(0f, reported[0], 0f);
        assertEquals(bar.getThumbValue(1), reported[1], 0f);
        assertTrue(reported[1] < 25f);
        assertEquals(0, preview.getStartSeek());
        // The end seek is the reported percent of the duration, truncated: for example, 20 % gives
        // 24000 ms.
        assertEquals((int) (reported[1] / 100f * 120000), preview.getEndSeek());
    }

    private static void touch(View view, int action, float x) {
        // Down time and event time are 0, y is 5 inside the bar, and there is no meta state;
        // recycle returns the event to the pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
