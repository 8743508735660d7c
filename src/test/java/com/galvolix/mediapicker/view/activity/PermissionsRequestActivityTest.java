/*
 * Tests PermissionsRequestActivity's handling of a denied request within a single scenario, using
 * the package manager shadow to decide whether a rationale is due. With a rationale due, a denial
 * shows the first message, and its negative button finishes with RESULT_CANCELED. With none due, a
 * fresh instance built from the same intent shows the second message, and its positive button
 * opens settings. On return from settings, the permissions held at that point, not the result
 * code, decide the outcome.
 */
package com.galvolix.mediapicker.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsRequestActivityTest {
    /**
     * The activity's own required list is reused, so the requested array and the two-entry denial
     * array line up by index.
     */
    private static final String[] PERMISSIONS = PermissionsRequestActivity.REQUIRED_PERMISSIONS;

    /**
     * Sets the flag for every permission, since the activity may consult it for any of them.
     */
    private void rationaleDue(boolean due) {
        for (String p : PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, due);
        }
    }

    @Test
    public void aDenialGetsTheRationaleThenTheSettingsScreen() {
        // The messages array gives the rationale text first and the settings text second, as the
        // dialog checks below confirm.
        Intent intent = PermissionsRequestActivity.createIntent(Robolectric.setupActivity(Activity.class),
                PERMISSIONS, new String[]{"why", "go to settings"});
        rationaleDue(true);
        PermissionsRequestActivity first = Robolectric.buildActivity(PermissionsRequestActivity.class, intent).setup().get();
        // Creating the activity requests the whole array at once.
        assertArrayEquals(PERMISSIONS, shadowOf(first).getLastRequestedPermission().requestedPermissions);

        // The denial is delivered by calling the callback directly, and with a rationale due it
        // brings up the first message.
        first.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("why", shadowOf(rationale).getMessage());
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's queued work so the dialog dismissal and finish take effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).getResultCode());

        // denied before and no rationale due: only the settings screen can grant it
        rationaleDue(false);
        PermissionsRequestActivity second = Robolectric.buildActivity(PermissionsRequestActivity.class, intent).setup().get();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("go to settings", shadowOf(settings).getMessage());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(second).getNextStartedActivityForResult();
        // no app shows the app's details screen here, so the general settings open
        assertEquals(Settings.ACTION_SETTINGS, opened.intent.getAction());

        // back from settings, what is granted now decides
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The cancelled code is overridden because the permissions are now granted, so the
        // activity reports RESULT_OK.
        shadowOf(second).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }
}
