package app.media.util;

import android.app.Activity;
import android.content.Context;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.FfmpegManager;
import app.ffmpeg.shell.MediaInfo;
import app.ffmpeg.shell.ShellCallback;

/**
 * Runs ffmpeg for the UI: probes files in the background, or runs one command on the caller's
 * thread.
 */
public class FileInfoLoader {

    public interface Callback {
        void onFailure();

        void onSuccess(MediaInfo... infos);
    }

    /**
     * Runs the command on the caller's thread and returns its exit code. A failure to start
     * ffmpeg still ends with onProgress(1), so no caller is left waiting.
     */
    public static int getFileInfo(Context context, CommandLine command, ShellCallback callback) {
        try {
            return FfmpegManager.getInstance(context).execute(command, callback);
        } catch (Throwable t) {
            if (callback != null) callback.onProgress(1);
            return 1;
        }
    }

    /**
     * Probes each path off the main thread, then answers on it: onSuccess with one result per
     * path, or onFailure when a probe fails or a file holds neither audio nor video.
     */
    public static void showFileInfo(final Activity activity, final Callback callback, final String... paths) {
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaInfo[] infos = null;
                try {
                    FfmpegManager manager = FfmpegManager.getInstance(context);
                    infos = new MediaInfo[paths.length];
                    for (int i = 0; i < paths.length; i++) {
                        infos[i] = manager.probeMedia(new MediaInfo(paths[i]));
                        if (!infos[i].hasAudio() && !infos[i].hasVideo()) {
                            infos = null;
                            break;
                        }
                    }
                } catch (Throwable t) {
                    infos = null;
                }
                final MediaInfo[] result = infos;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) callback.onFailure();
                        else callback.onSuccess(result);
                    }
                });
            }
        }, "FileInfoLoader").start();
    }
}
