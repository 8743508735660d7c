package app.media.util;

import android.content.Context;

import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;

/**
 * Permission checks of the media converter.
 */
public class PermissionUtils {

    /**
     * True when both external storage permissions are granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return PermissionsRequestActivity.hasStoragePermissions(context);
    }
}
