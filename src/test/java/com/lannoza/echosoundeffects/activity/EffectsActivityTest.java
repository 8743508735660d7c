/*
 * Drives the effects screen end to end under Robolectric, entering it the way a user does, from
 * the launcher activity. Every test starts with pick, which clicks through the home screen, the
 * picker and a file-chooser result, then polls until the preview holds a URI or an error dialog
 * exists. edit walks the result-based chain from the effects screen to the hub to one effect
 * editor and back, delivering each activity's result to its caller by hand through receiveResult.
 * Assertions read the preview's command by reflection (chain) and the list's row titles (layers),
 * so each expected filter string pins both the order of layers and their parameter values.
 */
package com.lannoza.echosoundeffects.activity;

import static com.galvolix.audioeffects.effects.activity.Screens.done;
import static com.galvolix.audioeffects.effects.activity.Screens.filter;
import static com.galvolix.audioeffects.effects.activity.Screens.idle;
import static com.galvolix.audioeffects.effects.activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;
import break_.new_.this_.model.TaskInfo;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.galvolix.audioeffects.effects.activity.AudioEffects;
import com.galvolix.audioeffects.effects.activity.Screens;
import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;
import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.savefiledialog.ViewIds;
import com.lannoza.echosoundeffects.MyApp;
import com.lannoza.echosoundeffects.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import media.picker.loader.TestMediaStore;

/** From the launcher: pick a file, stack effects, preview and export them. */
@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {

    /**
     * Path of the generated tone, made again before each test; the first test expects its probed
     * length to be 3030 ms.
     */
    private String mp3;

    @Before
    public void setUp() {
        // Registers the in-memory media store and grants the storage permissions before any picker
        // screen is opened.
        TestMediaStore.install(true);
        mp3 = Screens.tone(RuntimeEnvironment.getApplication());
        // The tone's file URI is given to Screens.playable in the same string form that the
        // preview test later compares the player's data source against.
        Screens.playable(Uri.fromFile(new File(mp3)).toString());
    }

    /**
     * Checks done first, so a condition that is already true returns without sleeping; otherwise
     * sleeps 10 ms and runs Screens.idle between checks, and fails with "timed out" once 60 s of
     * wall time have passed.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    /** Home → Select → the effects screen sends the picker → the file is picked → the effects screen probes it. */
    private static EffectsActivity pick(String path) throws Exception {
        Activity home = MainActivityTest.launch();
        home.findViewById(R.id.select_file).performClick();
        // The first EffectsActivity gets no file, so it must finish at once and start the picker
        // instead; the assertion holds it to that.
        EffectsActivity empty = open(EffectsActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(empty.isFinishing());
        MediaPickActivity picker = open(MediaPickActivity.class, shadowOf(empty).getNextStartedActivity());
        picker.findViewById(R.id.select_file).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        // The chooser request also sits in the plain started-activities list; clearing it keeps
        // the next getNextStartedActivity from returning the chooser instead of the effects screen
        // started after the result.
        shadowOf(picker).clearNextStartedActivities();
        // Answers the chooser as if the user browsed to path; the result carries only a file URI.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        EffectsActivity effects = open(EffectsActivity.class, shadowOf(picker).getNextStartedActivity());
        // Both outcomes end the wait: a main URI means the probe succeeded, and an alert dialog
        // means it failed, as in the unreadable-file test.
        waitFor(() -> effects.mAudioPreview.getMainUri() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        // One more idle after the condition holds, so work queued together with the probe result
        // also runs before the caller asserts.
        idle();
        return effects;
    }

    /** The filter chain of the command the preview holds, or null when it holds none. */
    private static String chain(EffectsActivity effects) throws Exception {
        // audioSource is a private field of AudioPreview, so it is read by reflection; if that
        // field is renamed, this helper throws NoSuchFieldException.
        Field source = AudioPreview.class.getDeclaredField("audioSource");
        source.setAccessible(true);
        CommandLine command = (CommandLine) source.get(effects.mAudioPreview);
        // A null command means nothing will be rendered, and play uses the picked file unchanged,
        // as the first test checks.
        return command == null ? null : filter(command);
    }

    /** Opens the hub the screen asked for, picks the effect (unless the hub opened it), moves its seek bar, taps Done. */
    private static void edit(EffectsActivity effects, String title, int seekId, int progress) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(effects).getNextStartedActivityForResult();
        // The effects screen must ask for the hub with request code 101; any other code fails here
        // before anything is opened.
        assertEquals(101, request.requestCode);
        // Clears the hub intent from the plain started list, so the apply test's later
        // getNextStartedActivity on the effects screen sees the queue intent.
        shadowOf(effects).clearNextStartedActivities();
        AudioEffects hub = open(AudioEffects.class, request.intent);
        ShadowActivity.IntentForResult screen = shadowOf(hub).getNextStartedActivityForResult();
        // When an existing layer is edited, the hub starts the editor by itself, so a request is
        // already waiting. Only when adding does the test tap a row, and there title must be
        // non-null or equals throws.
        if (screen == null) {
            // Rows are the children of the recycler view's first child; a row is tapped only when
            // its title text matches exactly.
            ViewGroup items = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.recycler_view)).getChildAt(0);
            for (int i = 0; i < items.getChildCount(); i++) {
                if (title.equals(((TextView) items.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                    items.getChildAt(i).performClick();
                }
            }
            screen = shadowOf(hub).getNextStartedActivityForResult();
        }
        // The editor class is taken from the hub's request, so any effect screen the hub names can
        // be opened without the test knowing it.
        Activity effect = open(Class.forName(screen.intent.getComponent().getClassName()).asSubclass(Activity.class), screen.intent);
        ((SeekBar) effect.findViewById(seekId)).setProgress(progress);
        // Results go back in call order: the editor's Done intent to the hub, then the hub's own
        // result intent to the effects screen under the original request.
        shadowOf(hub).receiveResult(screen.intent, Activity.RESULT_OK, done(effect));
        shadowOf(effects).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(hub).getResultIntent());
        idle();
    }

    private static List<String> layers(EffectsActivity effects) {
        List<String> titles = new ArrayList<>();
        ListView list = effects.mListViewEffects;
        // Stops one short of the adapter count, leaving out its last item. It reads child views by
        // index, so every row must be laid out with the list scrolled to the top.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.effect_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void thePickedFileIsProbedAndPreviewed() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the player that play creates is the
        // last one in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        EffectsActivity effects = pick(mp3);
        // ffmpeg probed 3030 ms (the player shadow would say 3000)
        assertEquals(3030, effects.mAudioPreview.getMainUriTotalDuration());
        assertEquals(Uri.fromFile(new File(mp3)), effects.mAudioPreview.getMainUri());
        // no layer yet: play plays the picked file itself
        assertNull(chain(effects));
        // With no chain, tapping play must play the source itself: the player's data source is the
        // picked file's URI, and the player ends up playing.
        effects.findViewById(R.id.audpreview_play_frame_layout).performClick();
        idle();
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(Uri.fromFile(new File(mp3)).toString()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void layersChangeThePreviewChainInListOrder() throws Exception {
        EffectsActivity effects = pick(mp3);
        effects.findViewById(R.id.add_audio_effect).performClick();
        // Seek progress 2 on the echo delay shows up in the chain as aecho delay 30.0.
        edit(effects, "Echo", R.id.delay_seek, 2);
        assertEquals(Arrays.asList("Echo"), layers(effects));
        // The chain opens with atrim from 0 to the probed 3030 ms written in seconds (3.03),
        // followed by each enabled layer's filter in list order.
        assertEquals("atrim=0.0:3.03,aecho=1.0:1.0:30.0:0.3", chain(effects));
        // play: ffmpeg renders the chain and the player plays the rendered file
        Screens.assertRenders(effects, new File(MyApp.appDir, "test_effect.wav"));
        effects.findViewById(R.id.add_audio_effect).performClick();
        // Speed progress 25 gives atempo=0.75, appended after the echo.
        edit(effects, "Speed", R.id.speed_seek, 25);
        assertEquals("atrim=0.0:3.03,aecho=1.0:1.0:30.0:0.3,atempo=0.75", chain(effects));

        // an edited layer goes to the end of the list and of the chain
        ListView list = effects.mListViewEffects;
        // Row 0 is Echo; edit is called without a title because the hub opens the echo editor
        // directly. Progress 5 then yields delay 60.0 in place of 30.0.
        list.getChildAt(0).findViewById(R.id.edit_effect).performClick();
        edit(effects, null, R.id.delay_seek, 5);
        assertEquals(Arrays.asList("Speed", "Echo"), layers(effects));
        assertEquals("atrim=0.0:3.03,atempo=0.75,aecho=1.0:1.0:60.0:0.3", chain(effects));

        // long press, drag Echo above Speed, release
        list.getChildAt(1).performLongClick();
        touch(list, MotionEvent.ACTION_MOVE, list.getChildAt(0).getTop() + 1);
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(0).getTop() + 1);
        idle();
        assertEquals(Arrays.asList("Echo", "Speed"), layers(effects));
        assertEquals("atrim=0.0:3.03,aecho=1.0:1.0:60.0:0.3,atempo=0.75", chain(effects));
        // the master switch turns all layers off and on again
        effects.findViewById(R.id.toggle_enable_effects).performClick();
        idle();
        assertNull(chain(effects));
        effects.findViewById(R.id.toggle_enable_effects).performClick();
        idle();
        assertEquals("atrim=0.0:3.03,aecho=1.0:1.0:60.0:0.3,atempo=0.75", chain(effects));

        // Disabling row 1 (Speed) removes atempo from the chain but keeps the row in the list.
        list.getChildAt(1).findViewById(R.id.toggle_enable_effect).performClick();
        idle();
        assertEquals("atrim=0.0:3.03,aecho=1.0:1.0:60.0:0.3", chain(effects));

        // Delete asks first; the dialog message is delete_effect_msg formatted with the layer's
        // title, and only the positive button removes it.
        list.getChildAt(0).findViewById(R.id.delete_effect).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(effects.getString(R.string.delete_effect_msg, "Echo"), shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Speed is still listed but disabled, so the chain asserted next is empty.
        assertEquals(Arrays.asList("Speed"), layers(effects));
        // nothing enabled is left: the preview holds no command
        assertNull(chain(effects));
    }

    @Test
    public void applySavesTheChainAsATaggedMp3ThroughTheQueue() throws Exception {
        EffectsActivity effects = pick(mp3);
        // With no layers, apply only shows the no_effects_apply toast and opens no dialog.
        effects.findViewById(R.id.apply).performClick();
        idle();
        assertEquals(effects.getString(R.string.no_effects_apply), ShadowToast.getTextOfLatestToast());

        effects.findViewById(R.id.add_audio_effect).performClick();
        edit(effects, "Echo", R.id.delay_seek, 2);
        effects.findViewById(R.id.apply).performClick();
        idle();
        // With a layer, apply shows the export dialog as a fragment tagged ExportFileDialog.
        // more_options is clicked before the title, artist and album fields are filled.
        View save = effects.getFragmentManager().findFragmentByTag("ExportFileDialog").getView();
        save.findViewById(ViewIds.more_options).performClick();
        ((TextView) save.findViewById(ViewIds.ed_title)).setText("Song");
        ((TextView) save.findViewById(ViewIds.ed_artist)).setText("Me");
        ((TextView) save.findViewById(ViewIds.ed_album)).setText("Echoes");
        save.findViewById(ViewIds.done_action).performClick();
        idle();
        // Confirming the export finishes the effects screen and starts the conversion queue
        // screen.
        assertTrue(effects.isFinishing());

        Intent queue = shadowOf(effects).getNextStartedActivity();
        MultiConvertActivity converting = open(MultiConvertActivity.class, queue);
        // The service is built from the intent that the queue screen started and is run by hand
        // with start id 1; the wait below ends only when the screen is finishing and the service
        // reports it is no longer running.
        Robolectric.buildService(MultiConvertService.class, shadowOf(converting).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> converting.isFinishing() && !MultiConvertService.isServiceRunning());
        TaskInfo task = MultiConvertService.getAllProcesses().get(0);
        assertEquals("tone.mp3", task.path);
        // The queued task holds the picked file's name and a command whose filter is the echo
        // alone: there is no atrim, unlike the preview chain.
        assertEquals("aecho=1.0:1.0:30.0:0.3", filter(task.command));
        File out = new File(task.title);
        // The output goes straight into MyApp.outputDirectory, under the file name held in
        // task.title.
        assertEquals(new File(MyApp.outputDirectory, out.getName()), out);
        final StringBuilder probe = new StringBuilder();
        // Probes the written file and collects every output line, one per line, for the tag
        // checks.
        FileInfoLoader.getFileInfo(effects, new CommandLine.Builder().addOptionWithValue("-i", out.getPath()).build(), new ShellCallback() {
            @Override
            public void onOutput(String line) {
                probe.append(line).append('\n');
            }
        });
        // Each pattern may match anywhere in the output ("(?s)" lets "." cross lines); " *" allows
        // padded spaces between a tag name and its colon.
        for (String line : new String[]{"title *: Song\n", "artist *: Me\n", "album *: Echoes\n", "Audio: mp3"}) {
            assertTrue(probe.toString(), probe.toString().matches("(?s).*" + line + ".*"));
        }
    }

    @Test
    public void anUnreadableFileEndsTheScreenAfterTheErrorDialog() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.mp3");
        // Text saved under a .mp3 name passes the picker's extension check but cannot be probed.
        try (FileWriter writer = new FileWriter(bad)) {
            writer.write("not audio");
        }
        // pick still returns, because its wait also ends when a dialog appears.
        EffectsActivity effects = pick(bad.getPath());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(effects.getString(R.string.read_file_failed), shadowOf(error).getMessage());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the read_file_failed dialog closes the screen rather than leaving it empty.
        assertTrue(effects.isFinishing());
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are both now, at x = 10 and the given y. The event comes from a
        // pool, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
