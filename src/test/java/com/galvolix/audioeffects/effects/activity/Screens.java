/*
 * Static helpers shared by the effect-screen tests. They make a playable tone, open an activity
 * and drain the main looper, read labels and seek bars, tap Done and return its result, and tap
 * play and wait for the rendered preview to play. The player shadow can prepare only sources
 * registered with addMediaInfo. That is why tone, playable and assertRenders register each path
 * before a player opens it.
 */
package com.galvolix.audioeffects.effects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;

import com.lannoza.echosoundeffects.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the effect-screen tests (and of the effects screen's). */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        // Runs every task now queued on the main looper, such as posted callbacks and layout,
        // before the test checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 3 s sine tone made with ffmpeg, playable by the player shadow under its path. */
    public static String tone(Context context) {
        // Always the same cache path. "-y" lets a later call overwrite the file left by an earlier
        // one.
        File out = new File(context.getCacheDir(), "tone.mp3");
        // The command's output lines are passed to an empty callback and ignored.
        FileInfoLoader.getFileInfo(context, new CommandLine.Builder().addOption("-y")
                .addOptionWithValue("-f", "lavfi").addOptionWithValue("-i", "sine=frequency=440:duration=3")
                .addArgument(out.getPath()).build(), new ShellCallback() {
            @Override
            public void onOutput(String line) {
            }
        });
        playable(out.getPath());
        return out.getPath();
    }

    public static void playable(String source) {
        // MediaInfo(3000, 0) is a 3000 ms duration with no preparation delay, so prepare completes
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and then idle runs the work
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static String filter(CommandLine command) {
        List<String> args = command.getArguments();
        // The command must contain "-filter:a" followed by its value. The value is the argument
        // right after that option.
        return args.get(args.indexOf("-filter:a") + 1);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static SeekBar seek(Activity activity, int id) {
        // The generic findViewById infers SeekBar from the return type, so no cast is needed.
        return activity.findViewById(id);
    }

    /** Taps play: ffmpeg renders the preview command and the player switches to the rendered file, which it returns. */
    static MediaPlayer assertRenders(BaseEffectActivity activity) throws InterruptedException {
        // The activity's testFile is the output path that its preview render writes.
        return assertRenders(activity, activity.testFile);
    }

    public static MediaPlayer assertRenders(Activity activity, File testFile) throws InterruptedException {
        final List<MediaPlayer> players = new ArrayList<>();
        // Collects every player created from here on. The last one is the player that should end
        // up on the rendered file.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        DataSource rendered = DataSource.toDataSource(Uri.fromFile(testFile).toString());
        // Registered before the tap, so the player can prepare the rendered file as soon as it
        // switches to it.
        ShadowMediaPlayer.addMediaInfo(rendered, new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity.findViewById(R.id.audpreview_play_frame_layout).performClick();
        // Polls for up to 30 s of real time, draining the main looper every 20 ms so the render's
        // callbacks posted to it can run.
        long end = System.currentTimeMillis() + 30000;
        while ((players.isEmpty() || !rendered.equals(shadowOf(players.get(players.size() - 1)).getDataSource()))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        // The checks follow the loop, so a timeout fails here on the last player's source or
        // playing state.
        assertTrue(players.get(players.size() - 1).isPlaying());
        assertEquals(rendered, shadowOf(players.get(players.size() - 1)).getDataSource());
        // The render must have written a non-empty file, not just switched the player's source.
        assertTrue(testFile.length() > 0);
        return players.get(players.size() - 1);
    }

    /** Taps Done and returns the RESULT_OK data. */
    public static Intent done(Activity activity) {
        // Done must both finish the screen and set RESULT_OK before its data is returned.
        activity.findViewById(R.id.done_action).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
