package lib.player.resourceids.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Tells a video file's container from its first bytes, whatever its name says: MP4/3GP, Matroska/WebM
 * and MPEG-TS.
 */
public final class FileTypes {
    public static final String MP4 = "mp4";
    public static final String THREE_GP = "3gp";
    public static final String MATROSKA = "matroska";
    public static final String WEBM = "webm";
    public static final String MPEG_TS = "mpeg-ts";

    /**
     * The container name, or null when the file cannot be read or its header is not known.
     */
    public static String detect(File file) {
        byte[] head = new byte[189];
        int n = 0;
        try (InputStream in = new FileInputStream(file)) {
            int r;
            while (n < head.length && (r = in.read(head, n, head.length - n)) > 0) n += r;
        } catch (IOException e) {
            return null;
        }
        String ascii = new String(head, 0, n, StandardCharsets.ISO_8859_1);
        if (n >= 12 && ascii.startsWith("ftyp", 4)) {
            return ascii.startsWith("3g", 8) ? THREE_GP : MP4;
        }
        if (n >= 4 && (head[0] & 0xff) == 0x1a && head[1] == 0x45 && (head[2] & 0xff) == 0xdf && (head[3] & 0xff) == 0xa3) {
            return ascii.contains("webm") ? WEBM : MATROSKA;
        }
        if (n >= 189 && head[0] == 0x47 && head[188] == 0x47) return MPEG_TS;
        return null;
    }
}
