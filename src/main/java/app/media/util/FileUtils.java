package app.media.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.io.file.util.FileHelper;

import com.galvolix.videoplayer.player.VideoPlayer;
import com.lannoza.echosoundeffects.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * File utilities of the media converter.
 */
public class FileUtils {

    /**
     * Deletes the file or folder at path with everything in it. Returns true when nothing is left.
     */
    public static boolean isMediaPath(String path) {
        if (path == null) return false;
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) isMediaPath(child.getPath());
        }
        return file.delete() || !file.exists();
    }

    /**
     * Adds the file to the media library.
     */
    public static void scanFile(Context context, String path) {
        if (path == null) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /**
     * Formats a span of milliseconds with a date pattern, e.g. "HH:mm:ss.SS"; UTC, so no time zone
     * shifts the hours.
     */
    public static String formatDate(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * A send intent for the file through the app's FileProvider, or null when the file is missing
     * or lies outside the provider's roots.
     */
    public static Intent createShareIntent(Context context, String path) {
        Uri uri = getContentUri(context, path);
        if (uri == null) return null;
        return new Intent(Intent.ACTION_SEND)
                .setType(getMimeType(path))
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * A chooser of the apps that view the file, so a file that no app takes still gets an answer.
     */
    public static Intent createOpenIntent(Context context, String path) {
        Uri uri = getContentUri(context, path);
        Intent view = new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uri != null) view.setDataAndType(uri, getMimeType(path));
        return Intent.createChooser(view, null);
    }

    private static Uri getContentUri(Context context, String path) {
        if (path == null || !new File(path).isFile()) return null;
        try {
            return VideoPlayer.getFileUri(new File(path), context);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String getMimeType(String path) {
        String type = FileHelper.getMimeType(path);
        return type == null ? "*/*" : type;
    }
}
