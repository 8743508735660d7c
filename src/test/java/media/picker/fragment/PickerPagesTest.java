/*
 * Drives the media picker screen over the in-memory library from TestMediaStore. It covers search
 * and sort on the audio page, list and grid switching on the video page, and picking a file from a
 * browse result or a recording. launch builds the picker for a media type: 1 shows the audio rows
 * and 0 the video clips. awaitRows waits until the loader has filled the list. A picked file is
 * read from the next activity the picker starts, whose data string is the chosen path.
 */
package media.picker.fragment;

import static media.picker.loader.TestMediaStore.awaitRows;
import static media.picker.loader.TestMediaStore.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.lannoza.echosoundeffects.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

import media.picker.loader.TestMediaStore;

@RunWith(RobolectricTestRunner.class)
public class PickerPagesTest {
    /**
     * Holds the files that browsing returns; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers the store and grants storage permissions before each test builds a picker.
        TestMediaStore.install(true);
    }

    private MediaPickActivity launch(int type) {
        // Only the media type differs between tests; the other createIntent arguments are the same
        // for all of them.
        return Robolectric.buildActivity(MediaPickActivity.class,
                MediaPickActivity.createIntent(app, type, 0, Activity.class, null, "")).setup().get();
    }

    @Test
    public void searchFiltersTheListAndSortReordersIt() throws Exception {
        MediaPickActivity picker = launch(1);
        awaitRows(picker);

        ((EditText) picker.findViewById(R.id.ed_search)).setText(" ra ");
        // Only Bravo contains "ra", and it matches even though the query has surrounding spaces,
        // so the search text is trimmed before matching.
        assertEquals(Arrays.asList("Bravo"), titles(awaitRows(picker)));
        ((EditText) picker.findViewById(R.id.ed_search)).setText("");
        // Clearing the search reloads the full list; the wait keeps that reload from racing the
        // sort below.
        awaitRows(picker);

        shadowOf(picker).clickMenuItem(R.id.mpick_action_sort);
        // The sort dialog's options are read as its list view.
        ListView options = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        options.performItemClick(null, 2, 2); // title Z-A
        // The Silent row never appears in the list, so Z-A yields exactly three titles.
        assertEquals(Arrays.asList("Charlie", "Bravo", "Alpha"), titles(awaitRows(picker)));
    }

    @Test
    public void videoListSwitchesBetweenListAndGrid() throws Exception {
        MediaPickActivity picker = launch(0);
        // The clips come in date order, with Clip one (dated 200) before Clip two (dated 100).
        assertEquals(Arrays.asList("Clip one", "Clip two"), titles(awaitRows(picker)));
        RecyclerView list = picker.findViewById(R.id.recycler_view);

        // The PopupMenu only supplies an empty Menu. The options menu is created and prepared by
        // hand so the layout item's visibility and title can be read.
        Menu menu = new PopupMenu(picker, list).getMenu();
        assertTrue(picker.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        picker.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem layout = menu.findItem(R.id.mpick_action_change_layout);
        assertTrue(layout.isVisible());

        // Each selection toggles the layout. In grid mode the item's title offers to switch back
        // to a list.
        picker.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, layout);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(app.getString(R.string.mpick_change_layout_list), layout.getTitle());
        picker.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, layout);
        assertTrue(!(list.getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void browsedAudioIsPickedAndOtherFilesGetTheNote() throws Exception {
        File text = folder.newFile("notes.txt");
        // Both files are empty, so only the type decides: the .txt file gets the note and the
        // empty .mp3 is accepted.
        File song = folder.newFile("song.mp3");
        MediaPickActivity picker = launch(1);

        picker.findViewById(R.id.select_file).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        // The chooser wraps an ACTION_GET_CONTENT intent in EXTRA_INTENT.
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        shadowOf(picker).clearNextStartedActivities();

        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.mpick_invalid_audio_type_message), shadowOf(note).getMessage());
        // A rejected file shows mpick_invalid_audio_type_message and starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());

        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // A file URI is passed on as a plain path.
        assertEquals(song.getPath(), shadowOf(picker).getNextStartedActivity().getDataString());
    }

    @Test
    public void recordingIsPicked() {
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = "recorder";
        recorder.activityInfo.name = "recorder.Record";
        // A resolvable recorder activity is registered for RECORD_SOUND_ACTION before the picker
        // is built.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), recorder);
        MediaPickActivity picker = launch(1);

        picker.findViewById(R.id.record).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).clearNextStartedActivities();
        // Content id 12 is looked up in the store's audio table, which maps it to Bravo's path,
        // /music/bravo.mp3.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/audio/media/12")));

        assertEquals("/music/bravo.mp3", shadowOf(picker).getNextStartedActivity().getDataString());
    }
}
