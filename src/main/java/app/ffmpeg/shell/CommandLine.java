/*
 * Holds an ordered list of argument strings for one command, passed between Android components as
 * a Parcelable and created through the nested Builder, which adds a leading dash to options and
 * trims each value. A built instance keeps the builder's own list rather than a copy, and
 * getArguments returns that same list, so anything that edits it changes the command.
 */
package app.ffmpeg.shell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommandLine implements Parcelable {

    private CommandLine(List<String> arguments) {
        this.arguments = arguments;
    }

    private List<String> arguments;

    /**
     * Instantiates a new ffmpeg command.
     *
     * @param parcel the parcel
     */
    protected CommandLine(Parcel parcel) {
        // Must mirror writeToParcel, which writes only the one string list, so the list is read
        // back in the same order.
        arguments = parcel.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getArguments() {
        return arguments;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(arguments);
    }

    /**
     * Creator required for class implementing the parcelable interface.
     */
    public static final Creator<CommandLine> CREATOR = new Creator<CommandLine>() {
        @Override
        public CommandLine createFromParcel(Parcel in) {
            return new CommandLine(in);
        }

        @Override
        public CommandLine[] newArray(int size) {
            return new CommandLine[size];
        }
    };

    public static class Builder {

        private List<String> arguments = new ArrayList<String>();

        /**
         * @return the ffmpeg command
         */
        public CommandLine build() {
            return new CommandLine(arguments);
        }

        /**
         * Null arguments are skipped. Others are trimmed, which removes outer whitespace but keeps
         * inner spaces inside the one argument.
         */
        public Builder addArgument(String arg) {
            if (arg != null)
                this.arguments.add(arg.trim());
            return this;
        }

        /**
         * The dash is added before trimming, so addOption("y") and addOption("-y") both add "-y",
         * while " y" becomes "- y".
         */
        public Builder addOption(String key) {
            if (key != null) {
                if (!key.startsWith("-"))
                    key = "-" + key;

                this.arguments.add(key.trim());
            }
            return this;
        }

        public Builder addOptionWithValue(String key, String value) {
            if (key != null) {
                if (!key.startsWith("-"))
                    key = "-" + key;

                this.arguments.add(key.trim());
                // Unlike addArgument, a null value is still added, as a null element right after
                // its key.
                this.arguments.add(value == null ? null : value.trim());
            }
            return this;
        }

        public Builder addMetadata(String title, String artist, String album) {
            // Each field gets its own -metadata pair. A null part becomes the literal text through
            // concatenation, for example title=null.
            this.addOptionWithValue("-metadata", "title=" + title);
            this.addOptionWithValue("-metadata", "artist=" + artist);
            this.addOptionWithValue("-metadata", "album=" + album);
            return this;
        }

        public Builder addFile(String path, boolean isExperimental) {
            if (isExperimental) {
                // The pair is placed before the path, so it comes ahead of that file in the
                // argument order.
                this.addOptionWithValue("-strict", "experimental");
            }
            this.addArgument(path);
            return this;
        }

        /**
         * Adds the overwrite option and a thread count matching the available processors.
         *
         * @return this builder
         */
        public Builder addThreads() {
            // On an 8-core device this adds "-y", "-threads", "8".
            final int threadCount = Runtime.getRuntime().availableProcessors();
            Builder b = this.addOption("-y").addOptionWithValue("-threads", "" + threadCount);
            return b;
        }

    }

}
