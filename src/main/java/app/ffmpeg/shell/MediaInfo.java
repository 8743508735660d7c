/*
 * Holds the probe results for one media file as text, filled by the ffmpeg probe listener.
 * hasAudio and hasVideo report whether any field of that kind was set. durationMillis stays 0
 * until a duration line is parsed, and becomes -1 when parsing fails.
 */
package app.ffmpeg.shell;

public class MediaInfo {
    public String path;
    public String rotation;

    public String videoCodec;
    public String resolution;
    public String videoBitrate;

    public String audioBitrate;
    public String audioCodec;
    public String audioSampleRate;
    public String audioChannels;

    public String fps;
    public String duration;
    public long durationMillis;

    public MediaInfo(String path) {
        this.path = path;
    }

    public boolean hasAudio() {
        return audioCodec != null
                 || audioBitrate != null
                 || audioSampleRate != null
                 || audioChannels != null;
    }

    public boolean hasVideo() {
        return videoCodec != null
                 || resolution != null
                 || videoBitrate != null;
    }
}
