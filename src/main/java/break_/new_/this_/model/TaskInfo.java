/*
 * Holds the state of one command task: its command line, title, progress, output path, flags,
 * result code and status. It can travel through an Android Parcel. Instances come from create,
 * copy or CREATOR, and the Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package break_.new_.this_.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ffmpeg.shell.CommandLine;

public class TaskInfo implements Parcelable {

    public static TaskInfo create(CommandLine command, String title, int progress, String path) {
        // Only command, title, progress and path are set here, so status stays null and flags and
        // code stay 0.
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.command = command;
        taskInfo.title = title;
        taskInfo.progress = progress;
        taskInfo.path = path;
        return taskInfo;
    }
    /**
     * This method can return null value
     * @param taskInfo is argument
     * @return is copied taskInfo
     */
    public static TaskInfo copy(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        // Each field is assigned one by one, so the copy holds the same CommandLine reference as
        // the source rather than a new command.
        final TaskInfo taskInfoCopy = new TaskInfo();
        taskInfoCopy.status = taskInfo.status;
        taskInfoCopy.progress = taskInfo.progress;
        taskInfoCopy.flags = taskInfo.flags;
        taskInfoCopy.code = taskInfo.code;
        taskInfoCopy.command = taskInfo.command;
        taskInfoCopy.title = taskInfo.title;
        taskInfoCopy.path = taskInfo.path;
        return taskInfoCopy;
    }

    public static final Parcelable.Creator<TaskInfo> CREATOR = new Parcelable.Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    public STATUS status;
    public int progress;
    public int flags;
    public int code;
    public CommandLine command;
    public String title;
    public String path;

    public TaskInfo() {
    }

    protected TaskInfo(Parcel in) {
        // The read order must match writeToParcel field for field; changing one side without the
        // other misreads every value that follows.
        this.command = in.readParcelable(CommandLine.class.getClassLoader());
        this.title = in.readString();
        this.progress = in.readInt();
        this.flags = in.readInt();
        this.path = in.readString();
        this.code = in.readInt();
        final int status = in.readInt();

        // -1 stands for a null status; any other value is taken as a STATUS ordinal.
        this.status = status == -1 ? null : STATUS.values()[status];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.command, flags);
        dest.writeString(this.title);
        dest.writeInt(this.progress);
        dest.writeInt(this.flags);
        dest.writeString(this.path);
        dest.writeInt(this.code);
        // A null status is written as -1, which the Parcel constructor maps back to null.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    }

    /**
     * Parcels store the ordinal, so reordering or inserting constants changes how values that were
     * already written are read back.
     */
    public enum STATUS {
        SUCCESS,
        FAIL,
        NO_LEFT_SPACE_ERROR,
        CANCEL,
        RUNNING,
        PENDING
    }
}
