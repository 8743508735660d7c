/*
 * Tests ExportFileDialog, which proposes a file name in a folder and reports a SaveFileResult to
 * its listener when done is tapped. Before each test, the static externalStorageDir is pointed at
 * that test's Robolectric storage and a target folder is created under it. showDialog opens the
 * dialog and finds its view by tag, while pick drives the nested FolderPickerDialog, also found by
 * tag. The tests cover cleaning the typed name and passing meta fields, numbering a taken default
 * name, time-stamping a blank name, choosing folders (including one above the storage root) and
 * surviving recreation of the activity.
 */
package com.galvolix.savefiledialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ExportFileDialogTest {
    /**
     * The controller is kept so the recreation test can rebuild the activity, and at that point
     * activity is reassigned to the new instance.
     */
    private ActivityController<Activity> controller;
    private Activity activity;
    private File dir;
    /**
     * Holds the latest result from the anonymous listener, which can only write to an effectively
     * final holder.
     */
    private final AtomicReference<SaveFileResult> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // Read once per class loader; Robolectric gives every test its own storage folder.
        ExportFileDialog.externalStorageDir = Environment.getExternalStorageDirectory();
        dir = new File(ExportFileDialog.externalStorageDir, "Echo Sound Effects");
        // mkdirs returns false when the folder already exists, so either outcome is accepted.
        assertTrue(dir.mkdirs() || dir.isDirectory());
    }

    private View showDialog() {
        // Passes the folder, two name strings, the extension, 0 and the listener. Idling
        // afterwards lets the fragment commit before the lookup by tag.
        ExportFileDialog.show(activity.getFragmentManager(), dir.getPath(), "echo_effects", "echo_effects", "mp3", 0,
                new ExportFileDialog.OnExportListener() {
                    @Override
                    public void onExport(SaveFileResult r) {
                        result.set(r);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag("ExportFileDialog").getView();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picker's rows: a folder name opens it, ".." goes to the parent; then selects. */
    private void pick(String... steps) {
        View picker = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("FolderPickerDialog")).getView();
        ListView list = picker.findViewById(ViewIds.list);
        // Each step runs against the list's current contents, which change once a folder has been
        // opened.
        for (String step : steps) {
            if (step.equals("..")) {
                click(picker, ViewIds.back);
                continue;
            }
            for (int i = 0; i < list.getCount(); i++) {
                // Rows hold File objects matched by name only, and a step that matches no row
                // clicks nothing.
                if (((File) list.getItemAtPosition(i)).getName().equals(step)) list.performItemClick(null, i, i);
            }
        }
        // Select hands the picker's current folder back to the export dialog.
        click(picker, ViewIds.select);
    }

    @Test
    public void savesUnderTheTypedNameWithTheMetaInfo() {
        View root = showDialog();
        // The surrounding spaces are trimmed, and ':', '?' and '/' each become '_', so "
        // my:song?/mix " yields my_song__mix.mp3.
        type(root, ViewIds.file_name, " my:song?/mix ");
        // The meta fields stay hidden until more options is tapped.
        click(root, ViewIds.more_options);
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.meta_info).getVisibility());
        type(root, ViewIds.ed_title, "Song");
        type(root, ViewIds.ed_artist, "Me");
        type(root, ViewIds.ed_album, "Echoes");
        click(root, ViewIds.done_action);

        SaveFileResult saved = result.get();
        assertEquals(new File(dir, "my_song__mix.mp3").getPath(), saved.filePath);
        assertEquals("my_song__mix.mp3", saved.fileName);
        assertEquals("Song", saved.title);
        assertEquals("Me", saved.artist);
        assertEquals("Echoes", saved.album);
    }

    @Test
    public void numbersAnExistingDefaultAndTimeStampsAnEmptyName() throws Exception {
        // Because echo_effects.mp3 already exists, the proposed name becomes echo_effects1.
        assertTrue(new File(dir, "echo_effects.mp3").createNewFile());
        View root = showDialog();
        assertEquals("echo_effects1", ((TextView) root.findViewById(ViewIds.file_name)).getText().toString());
        // A name of only spaces counts as empty, so the saved name becomes the current time in
        // milliseconds plus ".mp3".
        type(root, ViewIds.file_name, "  ");
        long before = System.currentTimeMillis();
        click(root, ViewIds.done_action);

        String name = result.get().fileName;
        assertTrue(name, name.matches("\\d+\\.mp3"));
        // Removes the four characters of ".mp3" and checks that the number is no earlier than the
        // moment before done.
        assertTrue(Long.parseLong(name.substring(0, name.length() - 4)) >= before);
    }

    @Test
    public void aFolderChosenInThePickerTakesTheResult() {
        File rock = new File(ExportFileDialog.externalStorageDir, "Music/Rock");
        assertTrue(rock.mkdirs());
        View root = showDialog();
        click(root, ViewIds.change_folder);
        pick("Music", "Rock");
        // A folder inside the storage root is shown relative to it, with a slash at both ends.
        assertEquals("/Music/Rock/", ((TextView) root.findViewById(ViewIds.directory)).getText().toString());

        click(root, ViewIds.change_folder);
        // Going up once ends at the storage root's parent, which lies outside the root and is
        // therefore shown as an absolute path.
        pick("..");
        File above = ExportFileDialog.externalStorageDir.getParentFile();
        assertEquals(above.getPath() + "/", ((TextView) root.findViewById(ViewIds.directory)).getText().toString());
        type(root, ViewIds.file_name, "take");
        click(root, ViewIds.done_action);
        assertEquals(new File(above, "take.mp3").getPath(), result.get().filePath);
    }

    @Test
    public void theDialogAndItsPickerStillAnswerAfterTheScreenIsRecreated() {
        assertTrue(new File(ExportFileDialog.externalStorageDir, "Music").mkdirs());
        click(showDialog(), ViewIds.change_folder);
        // Recreation destroys and rebuilds the activity, and both dialogs are found again by tag.
        // The result written through the listener proves that the restored dialog still reports.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        pick("Music");
        View root = activity.getFragmentManager().findFragmentByTag("ExportFileDialog").getView();
        assertEquals("/Music/", ((TextView) root.findViewById(ViewIds.directory)).getText().toString());
        click(root, ViewIds.done_action);
        assertEquals(new File(ExportFileDialog.externalStorageDir, "Music/echo_effects.mp3").getPath(), result.get().filePath);
    }
}
