/*
 * Tests VideoPlayer.launchPlayer by capturing the intent it starts from a host activity and
 * building the player from that intent. One test creates a one-second 64x64 clip with an ffmpeg
 * command using the lavfi test source. It checks the toolbar title and video URI, and that
 * playback starts and the progress bar hides once prepared. The other test writes text into an
 * .mp4 file and checks that the error dialog's negative button finishes the player.
 */
package com.galvolix.videoplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;
import break_.new_.resourceids.StringIds;
import lib.player.resourceids.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * The host that calls launchPlayer, and a new instance exists for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private VideoPlayer launch(File file) {
        VideoPlayer.launchPlayer(activity, file.getPath(), "My clip");
        // The shadow records the started intent instead of running it, so the test builds
        // VideoPlayer from that intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
    }

    @Test
    public void startsTheVideo() {
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        // Generates 1 s of 64x64 frames at 10 per second in yuv420p into the clip path, ignores
        // every output line and expects 0 back.
        assertEquals(0, FileInfoLoader.getFileInfo(activity, new CommandLine.Builder()
                .addOptionWithValue("-f", "lavfi")
                .addOptionWithValue("-i", "testsrc=duration=1:size=64x64:rate=10")
                .addOptionWithValue("-pix_fmt", "yuv420p")
                .addArgument(clip.getPath()).build(), new ShellCallback() {
                    @Override
                    public void onOutput(String line) {
                    }
                }));
        VideoPlayer player = launch(clip);
        EnhancedVideoView video = player.findViewById(ViewIds.videoView);
        assertEquals("My clip", player.getToolbar().getTitle().toString());
        assertEquals("file://" + clip.getPath(), shadowOf(video).getVideoURIString());

        // Calls the prepared listener the player set on the view, passing a new MediaPlayer; that
        // callback is what starts playback and hides the progress bar.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        assertEquals(View.INVISIBLE, player.findViewById(ViewIds.progress_bar).getVisibility());
    }

    @Test
    public void aFileItCannotPlayShowsTheErrorDialog() throws Exception {
        File clip = new File(activity.getCacheDir(), "notes.mp4");
        try (FileWriter w = new FileWriter(clip)) {
            w.write("not a video");
        }
        // The error dialog already exists once setup returns, because the file cannot be played.
        VideoPlayer player = launch(clip);

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(player.getString(StringIds.vp_error_playing_video_message), shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal and finish run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }
}
