/*
 * Asks for a set of runtime permissions on behalf of a calling activity and reports the outcome as
 * RESULT_OK or RESULT_CANCELED. The caller builds the launch intent with createIntent, passing the
 * permissions and two messages: index 0 for a rationale dialog and index 1 for a dialog that leads
 * to app settings. Earlier refusals are remembered in the app's private SharedPreferences under
 * "denied_" plus the permission name, and that flag decides whether onCreate asks the system at
 * once or shows a dialog first. Outcomes arrive through onRequestPermissionsResult (code 1),
 * onActivityResult from settings (code 2) and a recheck in onResume.
 */
package com.galvolix.mediapicker.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import picker.core.res.PickerStrings;

public class PermissionsRequestActivity extends AppCompatActivity {
    /**
     * Both storage permissions, the same pair that hasStoragePermissions checks.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Grant re-requests the permissions from the launch intent and finishes if there are none;
     * cancel finishes with the current result. Not cancelable, so only these buttons close it.
     * Nothing is shown once the activity is finishing.
     */
    private void showRationaleDialog(final String message) {
        if (isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setMessage(message);
        builder.setPositiveButton(PickerStrings.mpick_request_permission_grant, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final String[] permissions = getIntent().getStringArrayExtra("permissions");
                if (permissions == null) {
                    finish();
                    return;
                }
                requestPermissions(permissions);
            }
        });
        builder.setNegativeButton(PickerStrings.mpick_request_permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @SuppressLint("ApplySharedPref")
    private void clearDeniedFlag(final String permission) {
        getSharedPreferences(getPackageName(), MODE_PRIVATE)
                .edit()
                .remove("denied_" + permission)
                .commit();
    }

    private void clearDeniedFlags(final String[] permissions) {
        for (final String permission : permissions)
            clearDeniedFlag(permission);
    }

    /**
     * Both arrays become extras; messages needs at least two entries, or onCreate finishes without
     * asking.
     */
    public static Intent createIntent(final Activity from, final String[] permissions, final String[] messages) {
        return new Intent(from, PermissionsRequestActivity.class).putExtra("permissions", permissions)
                .putExtra("messages", messages);
    }

    /**
     * True if the system advises a rationale for at least one permission; false for an empty list.
     */
    public static boolean shouldShowRationale(final Activity from, final String... permissions) {
        for (final String permission : permissions)
            if (ActivityCompat.shouldShowRequestPermissionRationale(from, permission))
                return true;
        return false;
    }

    public static boolean hasStoragePermissions(final Context context) {
        return hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Checks for required permissions
     *
     * @return true if required permissions are granted, otherwise false
     */
    public static boolean hasPermissions(final Context context, final String... permissions) {
        // An empty list counts as granted, because no check can fail.
        for (String p : permissions) {
            final int result;
            try {
                result = ContextCompat.checkSelfPermission(context, p);
            } catch (RuntimeException ignored) {
                // a failed check counts as not granted
                return false;
            }
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    private boolean isDenied(final String permission) {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE)
                .getBoolean("denied_" + permission, false);
    }

    /**
     * Offers a jump to this app's system settings; cancel finishes with the current result.
     */
    private void showSettingsDialog(final String message) {
        if (isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setMessage(message);
        builder.setPositiveButton(PickerStrings.mpick_request_permission_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                openAppSettings();
            }
        });
        builder.setNegativeButton(PickerStrings.mpick_request_permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    private void requestPermissions(final String[] permissions) {
        // Request code 1 is the code that onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    private void openAppSettings() {
        final Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // Falls back to the general settings screen when nothing resolves the app-details intent;
        // request code 2 is matched in onActivityResult.
        startActivityForResult(settingsIntent.resolveActivity(getPackageManager()) == null ?
                new Intent(Settings.ACTION_SETTINGS) : settingsIntent, 2);
    }

    @SuppressLint("ApplySharedPref")
    private void markDenied(final String permission) {
        getSharedPreferences(getPackageName(), MODE_PRIVATE)
                .edit()
                .putBoolean("denied_" + permission, true)
                .commit();
    }

    /**
     * True if any permission was marked denied by an earlier refusal.
     */
    private boolean anyDenied(final String[] permissions) {
        for (final String p : permissions)
            if (isDenied(p))
                return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the grants are rechecked: if all are granted the flags are
        // cleared and RESULT_OK is set, otherwise RESULT_CANCELED, and the activity finishes
        // either way.
        if (requestCode == 2) {
            final String[] permissions = getIntent().getStringArrayExtra("permissions");
            int result = hasPermissions(this, permissions) ? RESULT_OK : RESULT_CANCELED;
            if (result == RESULT_OK) {
                clearDeniedFlags(permissions);
            }
            setResult(result);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent window, so only the dialogs or the system prompt appear over the caller.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setResult(RESULT_CANCELED);
        final Intent intent = getIntent();
        final String[] permissions = intent.getStringArrayExtra("permissions");
        if (permissions == null) {
            finish();
            return;
        }
        if (hasPermissions(this, permissions)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        final String[] messages = intent.getStringArrayExtra("messages");
        // Both message slots are needed before any dialog can be shown; without them the activity
        // finishes with the cancel result.
        if (messages == null || messages.length < 2) {
            finish();
            return;
        }
        final boolean shouldShowRationale = shouldShowRationale(this, permissions);
        // With no earlier refusal the system is asked directly. After a refusal, the rationale
        // dialog appears if the system still advises one, otherwise the settings dialog.
        if (anyDenied(permissions)) {
            if (shouldShowRationale) {
                showRationaleDialog(messages[0]);
            } else {
                showSettingsDialog(messages[1]);
            }
        } else {
            requestPermissions(permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 1) {
            final String[] requiredPermissions = getIntent().getStringArrayExtra("permissions");
            if (hasPermissions(this, requiredPermissions)) {
                clearDeniedFlags(requiredPermissions);
                setResult(RESULT_OK);
            } else {
                // Computed before the flags are updated, so it is true only when no permission had
                // been refused before this request.
                final boolean firstTime = !anyDenied(requiredPermissions);
                // Flags follow this result one permission at a time: granted ones are cleared and
                // refused ones are marked.
                for (final String permission : requiredPermissions)
                    if (hasPermissions(this, permission)) {
                        clearDeniedFlag(permission);
                    } else {
                        markDenied(permission);
                    }
                // A first refusal that the system advises explaining shows the rationale dialog
                // and keeps the activity open; any other refusal reports cancel.
                if (firstTime && (shouldShowRationale(this, requiredPermissions))) {
                    showRationaleDialog(getIntent().getStringArrayExtra("messages")[0]);
                    return;
                }
                setResult(RESULT_CANCELED);
            }
            finish();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate; if onCreate has already finished the activity, it stops
        // here.
        if (isFinishing()) {
            return;
        }
        // Rechecks on each resume, such as after the system prompt or a trip to settings. Once all
        // are granted it clears the flags and reports RESULT_OK; while any is missing it returns
        // and leaves the dialogs in charge. A missing permissions extra just finishes.
        final String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (permissions != null) {
            if (!hasPermissions(this, permissions)) {
                return;
            }
            clearDeniedFlags(permissions);
            setResult(RESULT_OK);
        }
        finish();
    }
}
