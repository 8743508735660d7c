/*
 * Answers whether a FileTypes container name is playable.
 */
package lib.player.resourceids.media;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The containers the platform's MediaPlayer plays.
 */
public final class VideoFormats {
    /**
     * Holds all five names FileTypes.detect can return.
     */
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            FileTypes.MP4, FileTypes.THREE_GP, FileTypes.MATROSKA, FileTypes.WEBM, FileTypes.MPEG_TS));

    /**
     * False for null and for any other string; matching is exact and case-sensitive.
     */
    public static boolean isSupported(String type) {
        return type != null && SUPPORTED.contains(type);
    }
}
