package com.galvolix.mediapicker.util;

import android.text.format.DateUtils;

import java.io.File;
import java.util.Locale;

public class FormatUtils {

    /**
     * "/music/song.mp3" gives "song"; a name without a dot is returned whole.
     */
    public static String getFileNameWithoutExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Bytes in the largest unit that keeps the number at least 1, e.g. 1536 gives "1.5 KB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatDuration(long millis) {
        return DateUtils.formatElapsedTime(millis / 1000);
    }
}
