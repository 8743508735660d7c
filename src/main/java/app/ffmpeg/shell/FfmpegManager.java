/*
 * Finds or installs the ffmpeg executable for the device's ARM ABI and runs it as a child process.
 * The singleton constructor resolves the binary path: a path cached in shared preferences is
 * reused when the file's SHA-1 matches the expected digest for the ABI; otherwise the binary is
 * extracted from the app's assets, made executable, checked, and its path stored. execute prepends
 * that stored path and -y to a CommandLine. runProcess then starts the process, streams its stderr
 * lines to a ShellCallback from a reader thread, and reports the exit code. probeMedia builds on
 * this to fill a MediaInfo from parsed stderr lines, and thread interruption acts as cancellation
 * during installation.
 */
package app.ffmpeg.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.media.util.FileUtils;

import break_.new_.this_.logging.Logger;

import com.galvolix.fmpegmediaconverter.ffmpeg.archextractor.NativeLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FmpegMgr
 */
public class FfmpegManager {
    /**
     * These names must also match file names in the extracted directory, because
     * extractNativeBinary picks the entry whose name equals the chosen ABI.
     */
    private static final List<String> supportedAbis =
            Arrays.asList("armeabi-v7a", "arm64");

    private SharedPreferences prefs;
    private String nativePath;
    /**
     * Replaced by getInstance whenever its native path is empty or no file exists there.
     */
    private static FfmpegManager instance;

    private static boolean isLollipopOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private int executeCommand(List<String> args, ShellCallback callback) {
        return runProcess(args, callback);
    }

    /**
     * Building a new manager reruns path resolution, so a deleted binary is extracted again on the
     * next call.
     */
    public static FfmpegManager getInstance(Context context) {
        if(instance == null
                || TextUtils.isEmpty(instance.getNativePath())
                || !new File(instance.getNativePath()).exists())
            instance = new FfmpegManager(context);
        return instance;
    }

    private FfmpegManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.initNativePath(context);
    }

    /**
     * Unpacks the lcodecs.so asset into the private FmpegMgr/bin directory, picks the entry named
     * after the ABI, renames it to filePath in that directory and makes it executable. A
     * NativeLoader result of 0 or 1 continues. Results 2 (also used when extraction throws) and 8,
     * and any other code, return null. Null is also returned on cancellation, on any throwable, or
     * when the chosen file cannot be made executable.
     */
    private File extractNativeBinary(Context context, String cpuType, String filePath) {
		if (isCancelled()) return null;
		// Null or unknown names fall back, so "x86" becomes "armeabi-v7a".
		if (cpuType == null || !supportedAbis.contains(cpuType.trim().toLowerCase())) {
            cpuType = "armeabi-v7a";
        }
        File archive = null;
        File dirDest = null;
        int result = 0;
		Logger.info("Extract:ExtractArchive:", "Start...");
        try {
            dirDest = context.getDir("FmpegMgr", Context.MODE_PRIVATE);
            dirDest = new File(dirDest, "bin");
            if (FileUtils.isMediaPath(dirDest.getPath()))
                ;
            // extract native executable
            try {
				if (isCancelled()) return null;
                dirDest.mkdirs();
                result = NativeLoader.extractFromAssets(context.getAssets(), "lcodecs.so",
                        dirDest.getAbsolutePath());
            } catch(Throwable ex) {
                if (FileUtils.isMediaPath(dirDest.getPath()))
                    ;
				Logger.info("Extract:ExtractArchive:", "Failed: " + ex.getMessage());
                result = 2;
            }
			if (isCancelled()) return null;
			Logger.info("Extractt:IsInterrupted", "" + isCancelled());
			Logger.info("Extract:ExtractArchive:", "Done with code: " + result);
			switch(result) {
                case 2: {
                    if (FileUtils.isMediaPath(dirDest.getPath()))
                        ;
                } return null;
                case 8: {
                    if (FileUtils.isMediaPath(dirDest.getPath()))
                        ;
                } return null;
                case 0:
                case 1:
                    break;
                default:
                    return null;
            }
			File fExec = new File(dirDest, filePath);
			filePath = fExec.getAbsolutePath();
			// Stays false when no entry matches the ABI, which makes the method return null.
			boolean success = false;
            // If listFiles returns null, the loop throws and the outer catch returns null.
            File[] files = dirDest.listFiles();
            for (File file : files) {
                if (cpuType.equalsIgnoreCase(file.getName())) {
					Logger.info("Extract:Target", cpuType + ", " + file.getName());
                    success = file.renameTo(new File(filePath));
                    // When the rename fails, the file is used where it was extracted.
                    if (!success) // failed to rename
                        filePath = file.getAbsolutePath();
					// This overwrites the rename result, so success ends up meaning "executable",
					// not "renamed".
					success = new File(filePath).canExecute();
                    if (!success)
                        success = new File(filePath).setExecutable(true, false);
					Logger.info("Extract:Target:Rename", "" + success);
                } else {
					Logger.info("Extract:", cpuType + ", " + file.getName());
					if (FileUtils.isMediaPath(file.getPath()))
                        ;
                }
            }
            // the binary counts as extracted only if it is executable
            if (success)
                archive = new File(filePath);
        } catch (Throwable t) {
            return null;
        }
		if (isCancelled()) return null;
		try {
			if (archive != null) {
                Logger.info("ExtractNative::", "finished...");
                return archive;
			} else {
				if (FileUtils.isMediaPath(dirDest.getPath()))
					;
				Logger.info("ExtractNative::", "failed...");
			}
		} catch (Throwable ignored) {}
        return null;
    }

    /**
     * Tries up to five times to extract, chmod and verify the binary, sleeping 200 ms between
     * attempts. An attempt succeeds when the file's SHA-1 equals expectedChecksum for the ABI.
     * Exceptions are logged and count as a failed attempt, and cancellation returns null at once.
     */
    private String installBinary(Context context, String path) {
		final int ATTEMPTS_COUNT = 5;
		int runCount = 0;
		do {
			if (isCancelled()) return null;
			try {
                Logger.info("Extract:CpuTarget::", getCpuTarget());
                String cpuABI = getCpuTarget();
				File process1 = extractNativeBinary(context, cpuABI, path);
				if (isCancelled()) return null;
                if (process1 != null) {
					if (isCancelled()) return null;
					// Mode 755 gives the owner read, write and execute, and everyone else read and
					// execute. destroy runs whether or not waitFor is interrupted.
					Process process = Runtime.getRuntime().exec("chmod 755 " + process1.getAbsolutePath());
                    try {
                        process.waitFor();
                    } finally {
                        process.destroy();
                    }
					if (isCancelled()) return null;
					String fileChecksum = computeSha1(process1.getAbsolutePath());
					// runCount starts at 0, so this is true only when runCount is 4, the fifth
					// attempt.
					boolean limitReached = runCount + 1 >= ATTEMPTS_COUNT;
					String checkSum = expectedChecksum(cpuABI);
					if (isCancelled()) return null;
					Logger.info("CompareNative::", checkSum + ", " + fileChecksum);
                    // on the last attempt the binary is accepted even if the checksum differs
                    if (checkSum.equalsIgnoreCase(fileChecksum) || limitReached)
                        return process1.getAbsolutePath();
                }
            } catch (Throwable ex) {
                Logger.error("FmpegMgr", "installBinary failed: " + ex.getLocalizedMessage());
            }
			if (isCancelled()) return null;
			try {
                // Catching InterruptedException clears the interrupt flag, so it is set again
                // for the isCancelled checks after this.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
			if (isCancelled()) return null;
		} while(++runCount < ATTEMPTS_COUNT);
        return null;
    }

    /**
     * Returns the SHA-1 of the file as lowercase hex, two characters per byte, 40 in all. An empty
     * path, a missing file or any read or digest error gives null, which never equals an expected
     * checksum under equalsIgnoreCase.
     */
    private static String computeSha1(String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) return null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            InputStream is = new BufferedInputStream(new FileInputStream(filePath));
            try {
                byte[] buffer = new byte[1024];
                int read = 0;
                while ((read = is.read(buffer)) != -1) {
                    md.update(buffer, 0, read);
                }
            } finally {
                is.close();
            }
            Formatter formatter = new Formatter();
            for (byte b : md.digest()) {
                formatter.format("%02x", b);
            }
            return formatter.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends each stderr line of the running process to the callback. The StreamReaderThread
     * constructor sees the LineListener interface and registers this instance as its own listener.
     */
    private class ShellObserver extends StreamReaderThread implements StreamReaderThread.LineListener {

        private ShellCallback listener2;

        ShellObserver(String threadName, InputStream inputStream, ShellCallback shellcallback) {
            super(threadName, inputStream);
            this.listener2 = shellcallback;
        }

        @Override
        public void onLine(String line) {
            if (listener2 != null) {
                listener2.onOutput(line);
            }
        }
    }

    /**
     * Runs args directly without a shell, so args[0] must be the executable path. The callback
     * gets, in order: the joined command text through onOutput, the Process, each stderr line on
     * the reader thread, and finally the exit code through onProgress. If waiting is interrupted,
     * the result stays 1 and the interrupt flag is restored.
     */
    private int runProcess(List<String> args, ShellCallback callback) {
        int result = 1;
        if (args == null || args.isEmpty()) {
            throw new IllegalArgumentException("cmds list is empty");
        }
		String[] arrArgs = new String[args.size()];
        StringBuilder tag = new StringBuilder();
        for (int i = 0; i < args.size(); i++) {
			// Formatting with %s yields the string itself, and a null element becomes the text
			// "null".
			arrArgs[i] = String.format(Locale.US, "%s", args.get(i));
			tag.append(arrArgs[i]).append(' ');
		}
		// The upper-cased command text, with a trailing *, becomes the reader thread's name.
		String threadTag = tag.toString().toUpperCase(Locale.ENGLISH);
		ProcessBuilder pb = new ProcessBuilder(arrArgs);
		if (callback != null)
			callback.onOutput(tag.toString());
		Process shellProcess;
		try {
			shellProcess = pb.start();
		} catch (IOException e) {
			// The IOException leaves this method unchanged and undeclared; the throw keyword only
			// satisfies the compiler.
			throw sneakyThrow(e);
		}
		if (callback != null)
			callback.onProcessStarted(shellProcess);
		// Only stderr is read, which is where ffmpeg writes its log and stream details.
		ShellObserver shellObserver = new ShellObserver(threadTag + "*", shellProcess.getErrorStream(), callback);
		shellObserver.start();
		try {
			Logger.info("Shell::", "Wait for Process");
			result = shellProcess.waitFor();
			Logger.info("Shell::", "Process finished");
		} catch (InterruptedException e) {
			try {
				shellObserver.interrupt();
			} catch (Throwable ignored) {}
			Thread.currentThread().interrupt();
			Logger.info("Shell::", "Processed Interrupted: " + e.getMessage());
		}
		try {
			long startTimeStamp = System.currentTimeMillis();
			Logger.info("Shell::", "Wait for shellObserver: " + startTimeStamp);
			// Waits at most 200 ms for the reader, so lines still being read can reach the
			// callback after onProgress.
			shellObserver.join(200);
			Logger.info("Shell::", "shellObserver is Dead: " + System.currentTimeMillis()
					+ ":" + (startTimeStamp + 200));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			Logger.info("Shell::", "Failed Wait for shellObserver");
		}
		Logger.info("Shell::", "Result code: " + result);
		if (callback != null) {
			callback.onProgress(result);
		}
        return result;
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Cpu target.
     *
     * @return the string
     */
    private static String getCpuTarget() {
        // Maps the ABI reported by NativeLoader to a supported name by prefix: "arm64-v8a" gives
        // "arm64", and "armeabi-v7a" stays as it is. Only an exact "arm64" is lowered to
        // armeabi-v7a before Lollipop. Without a prefix match, a Build.CPU_ABI of "arm64-v8a"
        // gives arm64 on Lollipop or newer, and every other case gives armeabi-v7a.
        String cpuABI = NativeLoader.getCPUABI();
        if (cpuABI == null) cpuABI = "";
        for (String allowedABI : supportedAbis) {
            if (cpuABI.trim().startsWith(allowedABI)) {
                if ("arm64".equals(cpuABI) && !isLollipopOrNewer()) {
                    allowedABI = "armeabi-v7a";
                }
                return allowedABI;
            }
        }
        // fall back to the ABI reported by the system
        String CPU_ABI = Build.CPU_ABI;
        if (CPU_ABI != null) {
            if (CPU_ABI.toLowerCase().equals("arm64-v8a"))
                return isLollipopOrNewer() ? "arm64" : "armeabi-v7a";
            else if (CPU_ABI.toLowerCase().contains("armeabi")) ;
        }
        return "armeabi-v7a";
    }

    /**
     * Any name other than arm64, including null or empty, gets the armeabi-v7a digest, because
     * default falls through to that case.
     */
    private static String expectedChecksum(String CPU_ABI) {
		CPU_ABI = CPU_ABI == null ? "" : CPU_ABI;
        switch (CPU_ABI.toLowerCase().trim()) {
            case "arm64":
                return "0134052db7c09998d98446e0f0ff5a4ae337d971";
            default:
            case "armeabi-v7a":
                return "3586927042b7156a303d4858a60ec12927b2c77f";
        }
    }


    private void initNativePath(Context context) {
        this.nativePath = resolveNativePath(context);
    }

    /**
     * <p/>
     * Extract ffmpeg binary from lcodecs archive if necessary,
     * and return absolute path by which this binary can be run.
     */
    private String resolveNativePath(Context context) {
        // Reuses the path stored under NATIVE_PATH when that file hashes to the expected digest
        // for the current ABI; otherwise it installs the binary and stores the new path. A stored
        // path equal to ffmpeg in the getDir bin directory is discarded first. A failed install
        // stores null, and cancellation returns null without storing anything.
        SharedPreferences.Editor editor = this.prefs.edit();
        File nativeDirPath  = context.getDir("bin", Context.MODE_PRIVATE);
        String target       = "ffmpeg";
        File fileCodec = new File(nativeDirPath, target);
		if (fileCodec.exists()
				&& FileUtils.isMediaPath(fileCodec.getPath()))
            ;
        String checkPath = this.prefs.getString("NATIVE_PATH", "");
        if (!TextUtils.isEmpty(checkPath) && fileCodec.getPath().equals(new File(checkPath).getPath())) {
            // the stored path points to the old binary location, forget it
			editor.remove("NATIVE_PATH").commit();
			checkPath = "";
        }
		if (isCancelled()) return null;
        // With an empty checkPath, computeSha1 returns null, so the comparison fails and
        // installation runs.
        String fileChecksum = computeSha1(checkPath);
		String checkSum = expectedChecksum(getCpuTarget());
		if (isCancelled()) return null;
		Logger.info("CompareNative1::", checkSum + ", " + fileChecksum);
        if (checkSum.equalsIgnoreCase(fileChecksum)) {
            // We have a cached binary.
            return checkPath;
        }
		Logger.info("Extract::", "delete old file: " + checkPath);
		if (FileUtils.isMediaPath(checkPath))
            ;
        String filePath;
        filePath = installBinary(context, target);
        // save it in preferences so we don't retry extracting ffmpeg
        editor.putString("NATIVE_PATH", filePath);
		editor.commit();
		return filePath;
    }

    /**
     * Only reads the calling thread's interrupt flag and never clears it, so one interrupt cancels
     * every later check.
     */
    private boolean isCancelled(){
        return Thread.currentThread().isInterrupted();
    }

    /**
     * Edits the command's own argument list in place. A leading ./ffmpeg is removed, the stored
     * path is put first unless it is already there, and -y is inserted second when absent. For
     * example, [-i, a.mp4] becomes [path, -y, -i, a.mp4], and a second call on the same command
     * adds nothing. The list must be modifiable, which holds for Builder-made commands backed by
     * an ArrayList.
     */
    public int execute(CommandLine cmd, ShellCallback callback) {
        // check for client error
        if (cmd == null) {
            throw new IllegalArgumentException("command is null");
        }
        List<String> cmdLine = cmd.getArguments();
        if (cmdLine == null || cmdLine.isEmpty()) {
            throw new IllegalArgumentException("commandChain is null");
        }
        // check and append
        String nativePath = this.prefs.getString("NATIVE_PATH", "");
        // remove ./ffmpeg if present at the beginning.
        if (cmdLine.get(0).equals("./ffmpeg")) cmdLine.remove(0);
        if (!nativePath.equals(cmdLine.get(0))) cmdLine.add(0, nativePath);
        if (!cmdLine.contains("-y")) cmdLine.add(1, "-y");
        return executeCommand(cmdLine, callback);
    }

    /**
     * Parses ffmpeg's stream lines into the given MediaInfo on the reader thread. Later matches
     * overwrite earlier ones, so with several video or audio streams the last one wins.
     */
    private class MediaInfoListener extends ShellCallback {
        private MediaInfo info;

        public MediaInfoListener(MediaInfo info) {
            this.info = info;
        }

		private String parseVideoInfo(String line) {
			// Type: video:
//            Stream|#0:0(und): Video: h264 (Baseline) (avc1 / 0x31637661), yuv420p(tv, bt709),
            // 1920x1080 [SAR 1:1 DAR 16:9], 6103 kb/s, 24 fps, 24 tbr, 90k tbn, 180k tbc (default)
            if (TextUtils.isEmpty(line) || !line.contains("video:") || line.length() < 6) {
                return null;
            }
			// Adding 6 skips the six characters of "video:".
			int start = line.indexOf("video:") + 6;
			line = line.substring(start).trim();
			// For the sample, the first comma part is "h264 (baseline) (avc1 / 0x31637661)" after
			// lowercasing, and its first word "h264" becomes the codec.
			String codec = line.split(",")[0].trim();
			codec = codec.split(" ")[0].trim();
            // For the sample this finds 1920x1080. The 0x31637661 tag is skipped because each side
            // needs at least two characters, and the first must not be 0.
            Matcher matcher = Pattern.compile("(\\b[^0]\\d+x[^0]\\d+\\b)",
                    Pattern.MULTILINE).matcher(line);
			String resolution = matcher.find() ? matcher.group(0).trim() : null;
            // Takes the first kb/s figure on the line, "6103 kb/s" in the sample.
            matcher = Pattern.compile("[ ]*[\\d.]*[ ]*(kb\\/s)",
                    Pattern.MULTILINE).matcher(line);
			String bitrate = matcher.find() ? matcher.group(0).toLowerCase().trim() : null;
            matcher = Pattern.compile("([ ]*[\\d.]*[ ]*)(fps)",
                    Pattern.MULTILINE).matcher(line);
			String fps = matcher.find() ? matcher.group(0).toLowerCase().trim() : null;
			// Missing parts are joined as the text "null", for example "h264,1920x1080,null,24
			// fps", and onOutput stores that text rather than a null reference.
			return codec + "," + resolution + "," + bitrate + "," + fps;
        }

		private String parseDuration(String line) {
			// looking for: duration:
//			Stream| Duration: 00:03:00.83, start: 0.000000, bitrate: 6205 kb/s
			line = line.toLowerCase().trim();
			if (TextUtils.isEmpty(line) || !line.contains("duration:")) {
                return null;
            }
			String duration;
            // The lookbehind starts right after "duration:", so "duration: 00:03:00.83, start:
            // ..." yields "00:03:00.83" after trimming.
            Matcher matcher = Pattern.compile("(?<=duration:)[ ]*[\\d:.]*",
                    Pattern.MULTILINE).matcher(line);
            if (matcher.find()) {
                duration = matcher.group(0).replace("duration:", "").trim();
                return duration;
            }
            return null;
        }

        private String parseAudioInfo(String line) {
			// Type: audio:
//            Stream|0:1(und): Audio: aac (mp4a / 0x6134706D), 22050 Hz, stereo, fltp, 90 kb/s (default)
            if (TextUtils.isEmpty(line) || !line.contains("audio:") || line.length() < 6) {
                return null;
            }
			line = line.trim();
			int start = line.indexOf("audio:") + 6;
			line = line.substring(start).trim();
			String codec = line.split(",")[0].trim();
			codec = codec.split(" ")[0].trim();
            // The sample yields "22050 hz", in lowercase because onOutput lowercases the line
            // before calling.
            Matcher matcher = Pattern.compile("([ ]*[\\d.]*[ ]*)(hz)",
                    Pattern.MULTILINE).matcher(line);
			String sampleRate = matcher.find() ? matcher.group(0).trim() : null;
			// Stereo is recorded as "stereo"; otherwise the third comma-separated part (the
			// channel layout) is used, or "mono" when there is none.
			String[] parts = line.split(",");
			// For example, "pcm_s16le, 8000 hz, 5.1, s16" gives "5.1".
			String channels = line.toLowerCase().contains("stereo") ? "stereo"
					: (parts.length > 2 ? parts[2].trim() : "mono");
            matcher = Pattern.compile("([ ]*[\\d.]*[ ]*)(kb\\/s)",
                    Pattern.MULTILINE).matcher(line);
			String bitrate = matcher.find() ? matcher.group(0).toLowerCase().trim() : null;
			return codec+","+sampleRate+","+channels+","+bitrate;
        }

        /**
         * Expects h:m:s with fractional seconds, so "00:03:00.83" gives (0*3600 + 3*60 + 0.83) *
         * 1000 = 180830. Fewer than three parts, or any part that is not a number, gives -1.
         */
        private double parseDurationMillis(String duration) {
            duration = duration == null ? "" : duration;
            String[] data = duration.split(":");
            if (data.length < 3) {
                return -1;
            }
            double result;
            try {
                // total duration in seconds
                result = Double.parseDouble(data[0]) * 60 * 60
                        + Double.parseDouble(data[1]) * 60
                        + Double.parseDouble(data[2]);
                // convert to milliseconds
                result *= 1000.0;
            } catch (NumberFormatException ex) {
                result = -1;
            }
            return result;
        }

        @Override
		public void onProgress(int code) {}

        @Override
        public void onProcessStarted(Process shellProcess) {
            super.onProcessStarted(shellProcess);
        }

        /**
         * Lowercases every line first, so "Duration:" and "Video:" as printed still match. A
         * duration line is not also checked for video or audio, but every line is checked for a
         * rotate tag.
         */
        @Override
        public void onOutput(String line) {
            Logger.info("Shell::ClipInfo::", line);
            if (line == null) line  = "";
            line = line.toLowerCase().trim();
            if (line.contains("duration:")) {
                String d = parseDuration(line);
                info.duration = d;
                // A -1 from parseDurationMillis is stored as -1.
                info.durationMillis = (long) parseDurationMillis(d);
                Logger.info("Shell::VideoInfo::duration: ", d + ", " + info.durationMillis);
            } else if (line.contains(": video:")) {
                String info0 = parseVideoInfo(line);
                Logger.info("Shell::VideoInfo: ", info0);
                if (info0 != null) {
                    String data[] = info0.split(",");
                    info.videoCodec = data[0];
                    info.resolution = data[1];
                    info.videoBitrate = data[2];
                    info.fps = data[3];
                }
            } else if (line.contains(": audio:")) {
                String info1 = parseAudioInfo(line);
                Logger.info("Shell::AudioInfo: ", info1);
                if (info1 != null) {
                    String data[] = info1.split(",");
                    info.audioCodec = data[0];
                    info.audioSampleRate = data[1];
                    info.audioChannels = data[2];
                    info.audioBitrate = data[3];
                }
            }
            // Matches text such as "rotate : 90" and keeps "90". Signs are kept, so "-90" stays
            // "-90".
            Matcher m = Pattern.compile("rotate[ ]*:[ ]*[\\d+-]*",
                    Pattern.MULTILINE).matcher(line);
            if (m.find()) {
                String r = m.group(0).replaceAll(" ", "").trim();
                String items[] = r.split(":");
                if (items.length >= 2) {
                    info.rotation = items[1].trim();
                    Logger.info("Shell::VideoInfo::rotate: ", info.rotation);
                }
            }
        }
    }

    /**
     * Runs ffmpeg with only -i and the absolute input path, and blocks until it exits. The exit
     * code is ignored, and info is filled from the stream details ffmpeg prints. info.path must
     * not be null, because the File constructor throws on null.
     */
    public MediaInfo probeMedia(MediaInfo info) {
        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addOptionWithValue("-i", new File(info.path).getAbsolutePath());
        MediaInfoListener infoListener = new MediaInfoListener(info);
        execute(builder.build(), infoListener);
        return info;
    }

    /**
     * The path resolved when this manager was built; it is null if resolution was cancelled.
     */
    public String getNativePath() {
        return nativePath;
    }
}
