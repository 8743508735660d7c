/*
 * Runs the app's ffmpeg shell for real under Robolectric. makeTone renders a test tone, and probe
 * waits for FileInfoLoader.showFileInfo to call back. The tests check the probed MediaInfo and its
 * conversion by AudioFileInfo.fromProbe, the probe of a non-audio file, and the exit codes of a
 * passing and a failing command. getFileInfo returns the command's exit code, where 0 means
 * success.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.MediaInfo;
import app.ffmpeg.shell.ShellCallback;

import com.lannoza.echosoundeffects.effect.AudioFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FileInfoLoaderTest {

    /**
     * Discards every output line, since the tests look only at exit codes and results.
     */
    private static final ShellCallback QUIET = new ShellCallback() {
        @Override
        public void onOutput(String line) {
        }
    };

    /** Makes a 3 s sine tone through the app's own ffmpeg shell. */
    static File makeTone(Activity activity, String name) {
        // ffmpeg picks the output format from the file name's extension, so callers choose it by
        // the name, e.g. tone.mp3.
        File out = new File(activity.getCacheDir(), name);
        // -f lavfi with sine=frequency=440:duration=3 makes ffmpeg generate a 3 s, 440 Hz tone as
        // its input instead of reading a file.
        int code = FileInfoLoader.getFileInfo(activity, new CommandLine.Builder()
                .addOptionWithValue("-f", "lavfi")
                .addOptionWithValue("-i", "sine=frequency=440:duration=3")
                .addArgument(out.getAbsolutePath()).build(), QUIET);
        assertEquals(0, code);
        return out;
    }

    private static AtomicReference<Object> probe(Activity activity, String path) throws Exception {
        // Ends up holding "failure", or a MediaInfo[] on success, or stays null if neither
        // callback ran before the deadline.
        final AtomicReference<Object> answer = new AtomicReference<>();
        FileInfoLoader.showFileInfo(activity, new FileInfoLoader.Callback() {
            @Override
            public void onFailure() {
                answer.set("failure");
            }

            @Override
            public void onSuccess(MediaInfo... infos) {
                answer.set(infos);
            }
        }, path);
        // Polls for up to 30 s, idling the main looper every 20 ms so that callbacks posted to the
        // main thread can run.
        long end = System.currentTimeMillis() + 30000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void probesAnMp3AndReadsItAsAudio() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File mp3 = makeTone(activity, "tone.mp3");

        Object answer = probe(activity, mp3.getPath()).get();
        MediaInfo info = ((MediaInfo[]) answer)[0];
        assertEquals("mp3", info.audioCodec);
        // The probe reports these values as text, such as "44100 hz" and "mono", not as numbers.
        assertEquals("44100 hz", info.audioSampleRate);
        assertEquals("mono", info.audioChannels);
        // The duration may differ from the 3000 ms tone by up to 100 ms either way.
        assertTrue(Math.abs(info.durationMillis - 3000) < 100);

        AudioFileInfo fileInfo = AudioFileInfo.fromProbe(activity, info);
        assertNotNull(fileInfo);
        assertEquals(mp3.getPath(), fileInfo.getPath());
        // The title is the file name including its extension.
        assertEquals("tone.mp3", fileInfo.getTitle());
        assertEquals(info.durationMillis, fileInfo.getDuration());
    }

    @Test
    public void aFileThatIsNotAudioFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File text = new File(activity.getCacheDir(), "notes.txt");
        try (FileWriter w = new FileWriter(text)) {
            w.write("not audio");
        }
        // A text file makes the probe call onFailure rather than onSuccess.
        assertEquals("failure", probe(activity, text.getPath()).get());
    }

    @Test
    public void runsAnEffectChainAndReportsAFailingCommand() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File mp3 = makeTone(activity, "in.mp3");
        File out = new File(activity.getCacheDir(), "echo.mp3");
        // atrim=0:2 keeps the first 2 s of the 3 s tone, then aecho adds the echo; exit code 0 and
        // a non-empty output mark success.
        int code = FileInfoLoader.getFileInfo(activity, new CommandLine.Builder()
                .addOptionWithValue("-i", mp3.getPath())
                .addOptionWithValue("-af", "atrim=0:2,aecho=0.8:0.9:1000:0.3")
                .addArgument(out.getPath()).build(), QUIET);
        assertEquals(0, code);
        assertTrue(out.length() > 0);

        // A missing input must give a non-zero exit code rather than an exception.
        int missing = FileInfoLoader.getFileInfo(activity, new CommandLine.Builder()
                .addOptionWithValue("-i", new File(activity.getCacheDir(), "missing.mp3").getPath())
                .addArgument(new File(activity.getCacheDir(), "never.mp3").getPath()).build(), QUIET);
        assertNotEquals(0, missing);
    }
}
