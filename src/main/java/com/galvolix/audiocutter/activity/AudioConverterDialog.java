/*
 * Shows a non-cancelable progress dialog that converts an input audio file into a stereo 44.1 kHz,
 * 128k .mp3 file in a private temp directory, running an ffmpeg command on a worker thread. Once
 * the activity is created, validateAndStart checks the input and starts converterTask, and
 * shellCallback receives the process, each output line and the final result. Output lines feed
 * parseProgress, which learns the total duration once and then turns each time= value into a
 * percentage posted to the main thread. The result is posted to onConversionFinished, and
 * dismissDialog delivers the caller's Message, which carries what=120 and the output path only on
 * success.
 */
package com.galvolix.audiocutter.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.media.util.FileInfoLoader;

import break_.new_.new_.const_.equalizer.DebugLog;
import media.core.app.LayoutIds;
import media.core.app.StringIds;
import media.core.app.ThemeIds;
import media.core.app.ViewIds;
import app.io.file.util.FileHelper;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.fragment.base.BaseDialogFragment;
import ui.fragment.base.BaseFragment;
import ui.fragment.base.FragmentManager2;
import ui.fragment.base.FragmentTransaction2;

public class AudioConverterDialog extends BaseDialogFragment {

    private static final String TAG = "AudioConverter";
    /**
     * Both patterns run on lowercased text, and the lookbehind keeps the label out of the match,
     * so "time= 00:00:45.25 bitrate" matches " 00:00:45.25", which is trimmed before use.
     */
    private static final String PROGRESS_PATTERN = "(?<=time=)[ ]*[\\d:.]*";
    private static final String DURATION_PATTERN = "(?<=duration:)[ ]*[\\d:.]*";

    private TextView percentView;
    private LinearLayout progressContainer;
    private TextView titleView;
    private ProgressBar progressBar;
    private Button cancelButton;
    private Button closeButton;
    private TextView failedView;

    private Thread thread;
    private Process process;
    /**
     * Handler on the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Input file path.
     */
    private String inputPath;
    /**
     * Output file path.
     */
    private String outputPath;
    /**
     * Message supplied by the caller; dismissDialog sends it to its target, and only a successful
     * conversion fills in what and obj.
     */
    private Message callback;
    /**
     * Total input duration in milliseconds, -1 until a duration line has parsed; parseProgress
     * reports nothing while it stays -1.
     */
    private long durationMs = -1;
    /**
     * Set by the cancel button so that a result arriving after cancellation is ignored.
     */
    private boolean cancelled;
    /**
     * True once a result has arrived, which makes the cancel button do nothing; converterTask
     * resets it at the start of each run.
     */
    private boolean running;

    private ShellCallback shellCallback = new ShellCallback() {
        @Override
        public void onProgress(final int progress) {
            if (cancelled) {
                return;
            }
            // Set on the worker thread before posting, so the cancel button stops acting as soon
            // as a result exists.
            running = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The argument is a result code rather than a percentage: 0 counts as success
                    // and any other value, for example 1, shows the error view.
                    onConversionFinished(progress != 0);
                }
            });
        }

        @Override
        public void onProcessStarted(Process process) {
            // Kept so the cancel button can destroy the running process.
            AudioConverterDialog.this.process = process;
        }

        @Override
        public void onOutput(String output) {
            DebugLog.log("Shell::", output);
            // Each output line is logged and then scanned for the duration or a progress time.
            AudioConverterDialog.this.parseProgress(output);
        }
    };

    Runnable converterTask = new Runnable() {
        @Override
        public void run() {
            running = false;
            CommandLine.Builder builder = new CommandLine.Builder();
            // ffmpeg options: overwrite the output without asking, read inputPath, drop any video
            // stream, resample to 44100 Hz, encode at 128k with two channels, allow experimental
            // encoders, then write to outputPath.
            builder.addOption("-y");
            builder.addOptionWithValue("-i", inputPath);
            builder.addOption("-vn");
            builder.addOptionWithValue("-ar", "44100");
            builder.addOptionWithValue("-b:a", "128k");
            builder.addOptionWithValue("-ac", "2");
            builder.addOptionWithValue("-strict", "experimental");
            builder.addArgument(outputPath);
            // Runs on the worker thread; the started process, the output lines and the result all
            // come back through shellCallback.
            FileInfoLoader.getFileInfo(getContext(), builder.build(), shellCallback);
        }
    };

    /**
     * Sets the input file path.
     *
     * @param inputPath the input path
     */
    private void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    /**
     * Extracts the duration from the specified input string.
     *
     * @param input input for extracting duration
     * @return extracted duration
     */
    private String extractDuration(String input) {
        if (input == null) {
            return "";
        }
        // Example: "Duration: 00:01:30.50, start: 0.0" is lowercased, matched after the label and
        // trimmed to "00:01:30.50"; text without the label gives an empty string.
        input = input.toLowerCase().trim();
        Pattern pattern = Pattern.compile(DURATION_PATTERN, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            input = matcher.group(0).replace("duration:", "").trim();
            return input;
        }
        return "";
    }

    /**
     * Launches the converter progress dialog.
     *
     * @param fragmentManager the fragment manager.
     * @param inputPath       the path of the input file
     * @param callback        the callback
     * @return the dialog
     */
    public static AudioConverterDialog show(final FragmentManager2 fragmentManager, final String inputPath,
                                             final Message callback) {
        if (fragmentManager == null) {
            throw new IllegalArgumentException("fragmentManager should not be null");
        }
        final AudioConverterDialog result = new AudioConverterDialog();
        result.setInputPath(inputPath);
        result.setCallback(callback);
        // Removes any dialog already registered under TAG, so only one converter dialog is shown
        // at a time.
        dismissExisting(fragmentManager);
        // The back key still reaches the cancel button through the key listener set in
        // onActivityCreated.
        result.setCancelable(false);
        final FragmentTransaction2 transaction = fragmentManager.beginTransaction();
        transaction.add(result, TAG);
        transaction.addToBackStack(null);
        transaction.commit();
        return result;
    }

    /**
     * Sets the callback.
     *
     * @param callback the callback
     */
    private void setCallback(final Message callback) {
        this.callback = callback;
    }

    /**
     * Dismisses the already launched dialog.
     *
     * @param fragmentManager the fragment manager
     */
    private static void dismissExisting(final FragmentManager2 fragmentManager) {
        final BaseFragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            ((BaseDialogFragment) fragment).dismissDialog();
            final FragmentTransaction2 fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            // Allows the removal even after the host's state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Starts the conversion process.
     */
    private void startConversion() {
        thread = new Thread(converterTask);
        thread.start();
    }

    /**
     * Builds the output path.
     *
     * @return the output path
     */
    private String buildOutputPath() {
        // The output goes into the app-private cuttertmp directory, which is ensured and cleaned
        // through FileHelper before a .mp3 name derived from inputPath is registered and returned.
        File file = getContext().getDir("cuttertmp", 0);
        FileHelper.ensureDirectory(file);
        FileHelper.cleanDirectory(file);
        String fileName = FileHelper.generateFileName(inputPath);
        file = new File(file, fileName + ".mp3");
        FileHelper.registerPath(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Checks if a file can be processed. If so, start the conversion process, otherwise show a message if the file
     * is missing and close the dialog.
     */
    private void validateAndStart() {
        // Validate the input
        if (TextUtils.isEmpty(inputPath)) {
            // An empty path closes the dialog without a toast; dismissDialog still sends the
            // callback, with what unchanged, if it has a target.
            dismissDialog();
            return;
        }
        final File inputFile = new File(inputPath);
        if (!inputFile.exists()) {
            Toast.makeText(getContext().getApplicationContext(), getString(StringIds.audcut_file_not_exist), Toast.LENGTH_SHORT).show();
            dismissDialog();
            return;
        }
        // The output path is fixed before the worker starts, because converterTask and
        // onConversionFinished both read it.
        outputPath = buildOutputPath();
        startConversion();
    }

    /**
     * Parses the time from the specified string.
     *
     * @param input input string
     * @return parsed time in milliseconds, or -1 if it cannot be parsed
     */
    private double parseTimeToMillis(String input) {
        if (input == null) {
            input = "";
        }
        // If input is not "hh:mm:ss.s", then return.
        final String[] time = input.split(":");
        // Input with fewer than three colon-separated parts, including null or empty input, yields
        // -1; any parts beyond the third are ignored.
        if (time.length < 3) {
            return -1;
        }
        double result = 0;
        try {
            result += Double.parseDouble(time[0]) * 60 * 60;
            result += Double.parseDouble(time[1]) * 60;
            result += Double.parseDouble(time[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
        // Example: "00:01:30.50" gives 0*3600 + 1*60 + 30.5 = 90.5 seconds, returned as 90500.
        return 1000 * result;
    }


    private void bindViews(View view) {
        cancelButton = view.findViewById(ViewIds.audcut_btn_cancel);
        closeButton = view.findViewById(ViewIds.audcut_btn_close);
        progressBar = view.findViewById(ViewIds.audcut_progress_bar);
        titleView = view.findViewById(ViewIds.audcut_audio_converter_dialog_title);
        percentView = view.findViewById(ViewIds.audcut_progress);
        failedView = view.findViewById(ViewIds.audcut_tv_process_failed);
        progressContainer = view.findViewById(ViewIds.audcut_progress_container);

        // Resets the views to the in-progress state: 0%, cancel shown, close hidden and the
        // failure text gone.
        percentView.setText(String.format(Locale.US, "%d%%", 0));
        progressBar.setProgress(0);
        failedView.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Once a result has arrived the click is ignored, so cancelling cannot override a
                // finished conversion.
                if (running) {
                    return;
                }
                // Set first, so any result from the interrupted worker or the destroyed process is
                // dropped by shellCallback.
                cancelled = true;
                if (thread != null) {
                    thread.interrupt();
                }
                if (process != null) {
                    process.destroy();
                }
                dismissDialog();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Called when the conversion is finished. On success the message gets 'what=120' and the output path and the
     * dialog is closed; on failure the error view is shown.
     *
     * @param fail is conversation failed or not
     */
    private void onConversionFinished(final boolean fail) {
        // On success the caller's Message is filled before dismissDialog sends it. On failure the
        // dialog stays open with only the close button, which later sends the Message with what
        // unchanged.
        if (!fail) {
            if (callback != null) {
                callback.what = 120;
                callback.obj = outputPath;
            }
            dismissDialog();
        } else {
            failedView.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the progress with specified value.
     *
     * @param progress progress in range of 0..100
     */
    private void updateProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // -1 marks an unparsed value and leaves the display as it is.
                if (progress == -1) {
                    return;
                }
                progressBar.setProgress(progress);
                percentView.setText(String.format(Locale.US, "%d%%", progress));
            }
        });
    }

    /**
     * Parses the progress from the specified string.
     *
     * @param input string for parsing progress
     */
    private synchronized void parseProgress(String input) {
        // Synchronized, so durationMs is read and set by only one caller at a time.
        if (input == null) {
            return;
        }
        input = input.toLowerCase().trim();
        // The duration comes from the first line containing "duration:" that parses; a failed
        // parse leaves -1, so a later duration line can try again.
        if (durationMs == -1 && input.contains("duration:")) {
            final String duration = extractDuration(input);
            try {
                durationMs = (long) parseTimeToMillis(duration);
            } catch (Exception e) {
                durationMs = -1;
            }
        }
        if (durationMs == -1) {
            return;
        }
        // Only status lines starting with frame= or size= are searched for a time= value.
        if (!input.startsWith("frame=") && !input.startsWith("size=")) {
            return;
        }
        final double allDuration = durationMs;
        Pattern pattern = Pattern.compile(PROGRESS_PATTERN);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            input = matcher.group().trim();
        } else {
            return;
        }
        double currentTime = parseTimeToMillis(input);
        if (currentTime < 0) {
            return;
        }
        // Example: with a duration of 90500 ms, time=00:00:45.25 (45250 ms) gives 45250 / 90500 *
        // 100 = 50, shown as 50%; values above 100 are capped.
        double progress = currentTime / allDuration * 100;
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            return;
        }
        updateProgress((int) progress);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, ThemeIds.Theme_AppCompat_Light_Dialog_MinWidth);
    }

    @Override
    public void dismissDialog() {
        // Sends the caller's Message on every close path (success, failure close, cancel or
        // invalid input), provided it has a target handler.
        if (callback != null && callback.getTarget() != null) {
            callback.sendToTarget();
        }
        try {
            // Any Throwable from dismissing is swallowed, so closing never propagates an error.
            super.dismissFragment();
        } catch (Throwable e) {
            // Do not do anything.
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.aud_cut_activity_cutter_audio_converter, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Releasing the back key acts like the cancel button and so obeys the same running
                // check; other key events pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Simulate clicking the 'cancel' button
                    cancelButton.callOnClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Conversion starts only here, after onCreateView has bound the views that result handling
        // updates.
        validateAndStart();
    }
}
