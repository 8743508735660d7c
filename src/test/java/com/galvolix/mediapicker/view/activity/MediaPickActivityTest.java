/*
 * Robolectric tests that drive the media picker through its launch intent against TestMediaStore.
 * Calling install(false) leaves storage ungranted, so the picker first asks
 * PermissionsRequestActivity. Each test builds the picker via createIntent and waits for its rows
 * with awaitRows. It then checks where a chosen row's path goes: to a target activity's intent
 * data, into the picker's own result, or as an ordered list when several rows are long-pressed.
 * The last two tests follow the permission round trip, where a refusal closes the picker with a
 * toast and a grant loads the list.
 */
package com.galvolix.mediapicker.view.activity;

import static media.picker.loader.TestMediaStore.awaitRows;
import static media.picker.loader.TestMediaStore.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.lannoza.echosoundeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import media.picker.loader.TestMediaStore;

@RunWith(RobolectricTestRunner.class)
public class MediaPickActivityTest {
    /**
     * The test application context, used both to build launch intents and to look up the strings
     * the assertions compare against.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The picker, keeping the action mode it shows. */
    public static class Host extends MediaPickActivity {
        ActionMode mode;

        /**
         * Records the mode that a long click starts, so the multi-select test can read its title
         * and press its done item directly.
         */
        @Override
        public void onActionModeStarted(ActionMode mode) {
            this.mode = mode;
        }
    }

    /**
     * Uses the createIntent overload with an icon, a target class, extras and the banner ad unit
     * id. setup() runs the picker through create, start and resume, so loading or the permission
     * request has already begun when it returns. A null target and null extras select the path
     * where the picker returns the result itself.
     */
    private MediaPickActivity launch(Class<?> target, Bundle extras) {
        return Robolectric.buildActivity(MediaPickActivity.class,
                MediaPickActivity.createIntent(app, 1, R.drawable.mpick_audio_icon, target, extras,
                        app.getString(R.string.ad_banner_id))).setup().get();
    }

    @Test
    public void tappedAudioGoesToTheTargetWithItsPath() throws Exception {
        TestMediaStore.install(true);
        Bundle extras = new Bundle();
        extras.putString("caller", "effects");
        // These extras must reach the target's intent unchanged, which the caller check below
        // confirms.
        MediaPickActivity picker = launch(Activity.class, extras);

        // the banner is an empty stand-in: it loads nothing
        assertTrue(((ViewGroup) picker.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        List<View> rows = awaitRows(picker);
        // newest first; the row without duration is left out
        assertEquals(Arrays.asList("Alpha", "Charlie", "Bravo"), titles(rows));
        // Index 1 is Charlie in the newest-first order asserted above, so Charlie's path is
        // expected as the started intent's data.
        rows.get(1).performClick();

        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("/music/charlie.mp3", started.getDataString());
        // Besides the path, the target intent carries ARG_RETURN_DATA set to true and the caller's
        // extras, and the picker stays open instead of finishing.
        assertTrue(started.getBooleanExtra("ARG_RETURN_DATA", false));
        assertEquals("effects", started.getStringExtra("caller"));
        assertFalse(picker.isFinishing());
    }

    @Test
    public void withoutTargetThePathIsTheResult() throws Exception {
        TestMediaStore.install(true);
        MediaPickActivity picker = launch(null, null);

        // Row 0 is Alpha, the newest entry, so with no target its path becomes the RESULT_OK
        // intent's data and the picker finishes.
        awaitRows(picker).get(0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/music/alpha.mp3", shadowOf(picker).getResultIntent().getDataString());
    }

    @Test
    public void multiSelectReturnsTheChosenPathsInOrder() throws Exception {
        TestMediaStore.install(true);
        // Host is built directly so that onActionModeStarted captures the mode. This overload
        // takes 0 for the icon, no target or extras, an extra boolean and an empty banner id.
        Host picker = Robolectric.buildActivity(Host.class,
                MediaPickActivity.createIntent(app, 1, 0, null, null, true, "")).setup().get();

        List<View> rows = awaitRows(picker);
        // Bravo is pressed before Alpha, so the title "2" counts the selection. The returned list
        // follows pressing order, not list order, which is why Bravo's path comes first.
        rows.get(2).performLongClick();
        rows.get(0).performLongClick();
        assertEquals("2", picker.mode.getTitle());
        // Fires the done item through the mode's menu, just as tapping it would, so the picker
        // sets its result from the selection.
        picker.mode.getMenu().performIdentifierAction(R.id.mpick_action_done, 0);

        assertEquals(Arrays.asList("/music/bravo.mp3", "/music/alpha.mp3"),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void refusedStorageClosesThePickerWithAToast() {
        // With storage ungranted, launching starts PermissionsRequestActivity for a result instead
        // of loading rows.
        TestMediaStore.install(false);
        MediaPickActivity picker = launch(Activity.class, null);

        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(PermissionsRequestActivity.class.getName(), request.intent.getComponent().getClassName());
        // Feeding RESULT_CANCELED back into the picker's result handling is what makes it toast
        // and finish.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertEquals(app.getString(R.string.mpick_storage_permission_not_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void grantedStorageLoadsTheList() throws Exception {
        TestMediaStore.install(false);
        MediaPickActivity picker = launch(Activity.class, null);
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();

        // The grant is made before the OK result comes back, so any permission check the picker
        // repeats then passes. The list then loads all three rows that have a duration.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, null);

        assertEquals(3, awaitRows(picker).size());
    }
}
