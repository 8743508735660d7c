package com.galvolix.musicplayerdialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;

/**
 * Runtime permission checks of the player dialog.
 */
public final class PermissionHelper {

    /**
     * True when every result is PERMISSION_GRANTED; an empty result (a cancelled request) is not.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionsRequestActivity.hasPermissions(context, permissions);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
