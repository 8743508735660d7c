/*
 * Tests MusicPlayerDialog.showForFile against Robolectric's MediaPlayer shadow. A file registered
 * with 3000 ms of media info and no preparation delay appears in a fragment tagged "MusicPlayer"
 * that plays and toggles its play icon. A file without registered info leaves no fragment and
 * shows an error dialog instead. That dialog's positive button launches a chooser whose inner VIEW
 * intent points at the file through a content URI.
 */
package com.galvolix.musicplayerdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerDialogTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Idling the looper lets the fragment transaction and any posted playback or error handling
     * run. The lookup then returns null when no fragment was left under the tag.
     */
    private Fragment show(File file) {
        MusicPlayerDialog.showForFile(activity, file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag("MusicPlayer");
    }

    /**
     * Reads the resource id that the play icon's drawable was created from, so the tests can
     * compare it to the DrawableIds constants.
     */
    private static int icon(View root) {
        return shadowOf(((ImageView) root.findViewById(ViewIds.play_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheFileAndTogglesPlayPause() {
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        // Registers media info keyed on the file Uri of the same path the dialog is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(song)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        View root = show(song).getView();

        assertEquals("song.mp3", ((TextView) root.findViewById(ViewIds.title)).getText().toString());
        // The seek bar's maximum equals the registered 3000 duration.
        assertEquals(3000, ((SeekBar) root.findViewById(ViewIds.seek_bar)).getMax());
        // The pause icon shows while playing, and each click on play flips between the two icons.
        assertEquals(DrawableIds.mp_ic_pause, icon(root));
        root.findViewById(ViewIds.play).performClick();
        assertEquals(DrawableIds.mp_ic_play, icon(root));
        root.findViewById(ViewIds.play).performClick();
        assertEquals(DrawableIds.mp_ic_pause, icon(root));
    }

    @Test
    public void anUnplayableFileOffersToOpenItElsewhere() throws Exception {
        ComponentName viewer = new ComponentName("org.example.player", "org.example.player.Play");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("audio/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.mp3");
        // No media info is registered for this file, so playback fails and no fragment remains
        // under the tag.
        assertNull(show(broken));

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(ResourceIds.mp_error_playing_music_message), shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(ResourceIds.mp_open_with), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.lannoza.echosoundeffects.fileprovider/external/broken.mp3", view.getDataString());
        assertEquals("audio/*", view.getType());
    }
}
