/*
 * Builds a summary of an audio file from a MediaInfo probe result. It copies the path, a title
 * from AppUtils.getMediaTitle, the duration in milliseconds and several probe fields into the
 * object's string slots. The label, artist and format setters turn null into an empty string, and
 * the artist and format setters also turn the literal text "null" (any case) into an empty string,
 * so those getters never return null once fromProbe has filled them.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.text.TextUtils;

import app.ffmpeg.shell.MediaInfo;

import app.io.file.util.FileHelper;

import com.lannoza.echosoundeffects.AppUtils;

import java.io.File;

public class AudioFileInfo {
    private String path;
    private String title;
    private String artist;
    private String label;
    private long duration;
    private String format;

    /**
     * Returns null when the probe is null or reports no audio.
     */
    public static AudioFileInfo fromProbe(Context context, MediaInfo probe) {
        if (!(probe != null && probe.hasAudio()))
            return null;

        AudioFileInfo info = new AudioFileInfo();
        info.setPath(probe.path);
        info.setTitle(AppUtils.getMediaTitle(context, probe.path));
        info.setDuration(probe.durationMillis);
        info.setLabel(probe.audioBitrate);
        info.setGenre(probe.audioCodec);
        info.setDuration(probe.durationMillis);
        info.setComment(probe.duration);
        info.setArtist(probe.audioSampleRate);
        info.setFormat(probe.audioChannels);

        String ext = FileHelper.getFileExtension(probe.path);
        // Strips the first character of the extension when it has more than one character, so a
        // value such as ".mp3" becomes "mp3"; empty or one-character values are kept as they are.
        ext = !TextUtils.isEmpty(ext) && ext.length() > 1 ? ext.substring(1) : ext;
        info.checkValue(ext);
        info.setSize(new File(probe.path).length());
        return info;
    }

    public String getTitle() {
        return title;
    }

    public void setComment(String comment) {
    }

    public String getArtist() {
        return artist;
    }

    public void setGenre(String genre) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void checkValue(String format) {
        if (format != null) {
            format.equalsIgnoreCase("null");
        }
    }

    public String getLabel() {
        return label;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLabel(String label) {
        if (label == null)
            label = "";

        this.label = label;
    }

    public String getFormat() {
        return format;
    }

    public void setSize(long size) {
    }

    /**
     * Example: null and "NULL" both store "", while "2" is stored unchanged.
     */
    public void setFormat(String format) {
        if (format == null) {
            format = "";
        } else if (format.equalsIgnoreCase("null")) {
            format = "";
        }
        this.format = format;
    }

    public long getDuration() {
        return duration;
    }

    public void setArtist(String artist) {
        if (artist == null) {
            artist = "";
        } else if (artist.equalsIgnoreCase("null")) {
            artist = "";
        }
        this.artist = artist;
    }
}
