/*
 * Carries an export's output path, file name and title, artist and album, and can be written into
 * and rebuilt from a Parcel. writeToParcel and the Parcel constructor must use the same field
 * order, or values land in the wrong fields.
 */
package com.galvolix.savefiledialog;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveFileResult implements Parcelable {
    public String filePath;
    public String title;
    public String artist;
    public String album;
    public String fileName;

    /**
     * Reads strings in exactly the order writeToParcel writes them.
     */
    protected SaveFileResult(Parcel in) {
        filePath = in.readString();
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        fileName = in.readString();
    }

    /**
     * Null metadata becomes an empty string; filePath and fileName are stored as given.
     */
    public SaveFileResult(String filePath, String title, String artist, String album, String fileName) {
        this.filePath = filePath;
        this.title = title == null ? "" : title;
        this.artist = artist == null ? "" : artist;
        this.album = album == null ? "" : album;
        this.fileName = fileName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances.
     */
    public static final Creator<SaveFileResult> CREATOR = new Creator<SaveFileResult>() {
        @Override
        public SaveFileResult createFromParcel(Parcel in) {
            return new SaveFileResult(in);
        }

        @Override
        public SaveFileResult[] newArray(int size) {
            return new SaveFileResult[size];
        }
    };
}
