/*
 * Static helpers for the app's screens: toasts from text or string resources, opening a URL in
 * whichever activity handles it, a connectivity check, and a lookup of a media file's display
 * title. getMediaTitle asks FileHelper for a content URI and queries the row whose DATA column
 * matches the path. It falls back to FileHelper's file name when there is no URI, no row or an
 * empty title. The methods hold no state and can be called in any order.
 */
package com.lannoza.echosoundeffects;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.io.file.util.FileHelper;

public class AppUtils {

    public static void showToastRes(Context context, int resId, boolean centerGravity){
        // The string is resolved through the given context, so it follows that context's locale
        // and configuration.
        final String message = context.getString(resId);
        showToast(context, message, centerGravity);
    }

    public static void openUrl(Context context, String url){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-Activity context start the activity; from API 21 NEW_DOCUMENT is
            // added as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no installed app handling the URI, is only printed, and the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String message, boolean centerGravity){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (centerGravity) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which gives false
        // here instead of an exception.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static String getMediaTitle(Context context, String filePath) {
        // Returns an empty string for a null or empty path, and the path itself when there is no
        // context, before any lookup is tried.
        if (TextUtils.isEmpty(filePath)) return "";
        if (context == null) return filePath;
        String projectionField = MediaStore.MediaColumns.TITLE;
        Uri mediaUri = null;
        if (FileHelper.isMediaUri(filePath)) {
            switch (FileHelper.getMediaType(filePath)) {
                case 1:
                    projectionField = MediaStore.MediaColumns.TITLE;
                    break;
                case 2:
                    projectionField = MediaStore.MediaColumns.TITLE;
                    break;
                case 3:
                    projectionField = MediaStore.MediaColumns.TITLE;
                    break;
            }
        }

        mediaUri = FileHelper.toMediaUri(filePath);
        String title = null;
        if (mediaUri == null) title = FileHelper.getFileName(filePath);
        else {
            // The row is matched by its stored file path, which is passed as a bound argument
            // instead of being spliced into the SQL.
            final String selection = MediaStore.MediaColumns.DATA + "=?";
            final String[] selectionArgs = {filePath};
            final String[] projection = {projectionField};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        mediaUri, projection, selection, selectionArgs, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Column 0 is the single projected field, and only the first matching row
                        // is read.
                        title = cursor.getString(0);
                    }
                }
            } catch (Exception e) {
                // falls back to the file name below
            } finally {
                // Closing in finally releases the cursor even when the query or the read throws.
                if (cursor != null) cursor.close();
            }
            if (TextUtils.isEmpty(title))
                title = FileHelper.getFileName(filePath);
        }
        return title;
    }
}
