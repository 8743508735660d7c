package app.media.util;

import java.io.File;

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
}
