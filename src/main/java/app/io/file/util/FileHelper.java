package app.io.file.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * File and path helpers shared by the app's screens.
 */
public class FileHelper {
    public static final int MEDIA_TYPE_NONE = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * The extension with its dot, e.g. ".mp3"; "" when the name has none.
     */
    public static String getFileExtension(String path) {
        if (path == null) return "";
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getFileName(String path) {
        if (path == null) return null;
        return new File(path).getName();
    }

    public static String getMimeType(String path) {
        String ext = getFileExtension(path);
        if (ext.length() < 2) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase(Locale.US));
    }

    /**
     * 1 image, 2 audio, 3 video, 0 anything else.
     */
    public static int getMediaType(String path) {
        String mime = getMimeType(path);
        if (mime == null) return MEDIA_TYPE_NONE;
        if (mime.startsWith("image/")) return MEDIA_TYPE_IMAGE;
        if (mime.startsWith("audio/")) return MEDIA_TYPE_AUDIO;
        if (mime.startsWith("video/")) return MEDIA_TYPE_VIDEO;
        return MEDIA_TYPE_NONE;
    }

    public static boolean isMediaUri(String path) {
        return getMediaType(path) != MEDIA_TYPE_NONE;
    }

    /**
     * The MediaStore table that would hold the file, or null when it is no media file.
     */
    public static Uri toMediaUri(String path) {
        switch (getMediaType(path)) {
            case MEDIA_TYPE_IMAGE:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            case MEDIA_TYPE_AUDIO:
                return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            case MEDIA_TYPE_VIDEO:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            default:
                return null;
        }
    }

    /**
     * The file path behind a file:// Uri, or the DATA column of a content:// Uri; null when there
     * is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            // no readable DATA column
        }
        return null;
    }

    public static String getParentDir(String path) {
        return path == null ? null : new File(path).getParent();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Remembers a temporary file so it is deleted when the process ends normally.
     */
    public static void registerPath(String path) {
        if (path != null) new File(path).deleteOnExit();
    }

    public static void ensureDirectory(File dir) {
        if (dir != null && !dir.isDirectory()) dir.mkdirs();
    }

    /**
     * Deletes the files directly inside dir; the directory itself stays.
     */
    public static void cleanDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }

    /**
     * A file name for a derived copy of path: its name without the extension, e.g. "song" for
     * "/music/song.wav".
     */
    public static String generateFileName(String path) {
        String name = getFileName(path);
        return name.substring(0, name.length() - getFileExtension(path).length());
    }

    /**
     * An ACTION_GET_CONTENT intent for a file that can be opened; the caller sets the type.
     */
    public static Intent createGetContentIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
    }

    /**
     * The label an export task of sourcePath shows in the queue: the source's file name.
     */
    public static String getOutputPath(String sourcePath) {
        return getFileName(sourcePath);
    }
}
