/*
 * Opens the conversion-results screen with four finished tasks, an mp3, an mp4, a text file and an
 * mp3 whose file was deleted, and taps each row's share and open buttons. Sharing goes through a
 * chooser that wraps an ACTION_SEND with a file-provider content URI. A missing file only shows a
 * toast. Opening plays audio in an in-app player fragment, starts VideoPlayer for video, and sends
 * other types through a chooser around ACTION_VIEW.
 */
package com.galvolix.fmpegmediaconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import break_.new_.this_.model.TaskInfo;

import com.galvolix.videoplayer.player.VideoPlayer;
import com.lannoza.echosoundeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConvertResultsActivityTest {

    /**
     * Creates an empty file on disk and wraps it in a task marked SUCCESS. The file's path is
     * passed as the second argument, which later code reads back as the task's title.
     */
    private static TaskInfo result(File file) throws Exception {
        file.createNewFile();
        TaskInfo task = TaskInfo.create(null, file.getPath(), 3000, file.getName());
        task.status = TaskInfo.STATUS.SUCCESS;
        return task;
    }

    /**
     * Taps a button in one row, then drains the main looper so the work it posted has run before
     * the checks.
     */
    private static void click(ViewGroup rows, int row, int button) {
        rows.getChildAt(row).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesAndOpensEachKindOfResult() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File song = new File(root, "song.mp3"), clip = new File(root, "clip.mp4"), notes = new File(root, "notes.txt");
        // A copy of a task whose file is deleted next, so the row exists but its file does not.
        TaskInfo gone = TaskInfo.copy(result(new File(root, "gone.mp3")));
        new File(gone.title).delete();
        Activity screen = Robolectric.buildActivity(ConvertResultsActivity.class, ConvertResultsActivity.createIntent(
                Robolectric.setupActivity(Activity.class),
                new TaskInfo[]{result(song), result(clip), result(notes), gone}, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the RecyclerView stand-in keeps its item views in one container
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.results_list)).getChildAt(0);

        // A share target for audio is registered with the package manager, so an ACTION_SEND for
        // the mp3 resolves.
        ComponentName sharer = new ComponentName("org.example.share", "org.example.share.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("audio/*");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        click(rows, 0, R.id.btn_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getString(R.string.fmc_share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.lannoza.echosoundeffects.fileprovider/external/song.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Row 3 is the task whose file was deleted, so sharing fails with a toast instead of a
        // chooser.
        click(rows, 3, R.id.btn_share);
        assertEquals(screen.getString(R.string.fmc_unable_share), ShadowToast.getTextOfLatestToast());

        // Registers the song with the player shadow so the in-app player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.fromFile(song)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(rows, 0, R.id.btn_open);
        // Audio opens in a fragment tagged "MusicPlayer" inside this screen, not in a new
        // activity.
        assertNotNull(screen.getFragmentManager().findFragmentByTag("MusicPlayer"));
        click(rows, 1, R.id.btn_open);
        assertEquals(VideoPlayer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(rows, 2, R.id.btn_open);
        // The text file goes through a chooser whose inner intent is ACTION_VIEW with the file's
        // MIME type.
        Intent view = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }
}
