/*
 * Shows a compound audio preview widget: a play button, a two-thumb range bar that picks a window
 * of the main track (30 seconds at most when first set up), a progress bar that appears while
 * playing, and start, interval and end time labels. setMainUri loads a track and posts preparation
 * of a MediaPlayer. Once it is prepared, the duration sets up the range bar, and thumb drags turn
 * percentages into startSeek and endSeek milliseconds. startExport either runs a background
 * conversion through FileInfoLoader, tracked by conversionStartTime, or marks the range so the
 * next click converts; the result switches playback to the output file or back to the main track.
 * Most state changes hold one static lock, and a Handler polls the play position every 100 ms
 * while playing.
 */
package com.galvolix.audioeffects.audiopreview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.media.util.FileInfoLoader;
import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.core.resources.R;
import break_.new_.new_.const_.equalizer.DebugLog;
import app.io.file.util.FileHelper;

import com.galvolix.audioeffects.audiopreview.rangeseekbar.AudioPreviewRangeSeekBar;
import com.galvolix.audioeffects.audiopreview.rangeseekbar.RangeSeekListener;

import java.io.File;
import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

public class AudioPreview extends LinearLayout {

    /**
     * Static, so every AudioPreview instance in the process synchronizes on this one monitor. It
     * is reentrant, which lets locked methods such as preparePlayer call releasePlayer and
     * pausePlayer, which lock again.
     */
    private static final Object lock = new Object();
    
    /**
     * mainUri is the loaded track, outputUri the file a conversion writes, and currentUri
     * whichever of them the MediaPlayer was last prepared with. They are compared with ==, so a
     * match means currentUri was assigned from that same Uri object.
     */
    private Uri mainUri;
    private Uri outputUri;
    private Uri currentUri;
    
    /**
     * Source handed to FileInfoLoader for conversion; reset and setMainUri clear it, so a later
     * click cannot reconvert.
     */
    private CommandLine audioSource;
    private Process ffmpegProcess;
    /**
     * Shared by formatTime: the formatter appends into timeBuilder, which formatTime empties
     * before each use.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;
    /**
     * Created on the constructing thread, normally the UI thread, so posted progress and
     * conversion-result runnables touch views on that thread.
     */
    private Handler handler = new Handler();
    private Thread conversionThread;
    
    private ImageView playImage;
    private FrameLayout playFrameLayout;
    private AudioPreviewRangeSeekBar rangeSeekBar;
    private TextView startTimeText;
    private TextView intervalText;
    private TextView endTimeText;
    private UntouchableSeekBar playSeekBar;
    private ProgressBar loadingProgressBar;
    
    private MediaPlayer mediaPlayer;
    private OnRangeSeekChangeListener rangeSeekChangeListener;
    private DurationListener durationListener;
    private boolean seekBarInitialized;
    private int totalDuration;
    private boolean durationKnown;
    /**
     * Selected range in milliseconds of the main track, derived from thumb percentages times
     * totalDuration.
     */
    private int startSeek;
    private int endSeek;
    /**
     * When true, the next play() seeks to the range start before starting; it is set after
     * completion, range edits and uri switches.
     */
    private boolean resetPosition = true;
    /**
     * Asks for playback to begin as soon as the player is prepared; onPlayerError shows a toast
     * only if it was set.
     */
    private boolean playPending = false;
    /**
     * Means the range changed since the last conversion, so a click on the play frame reconverts
     * instead of replaying.
     */
    private boolean exportReady = false;
    /**
     * Holds System.nanoTime() of the running conversion, used both as its id and, when -1, as the
     * sign that none is running.
     */
    private long conversionStartTime = -1;
    /**
     * Set by onPause and onStop so that a pending play does not start after preparation completes.
     */
    private boolean suspended = false;
    // -1 released, 0 preparing, 1 prepared or paused, 2 playing, 3 error
    private int playerState = -1;

    /**
     * Receives the two thumb values from the range bar whenever the user releases a thumb or the
     * whole range.
     */
    public interface OnRangeSeekChangeListener {
        void onRangeChanged(float startValue, float endValue);
    }

    /**
     * Called from setupRangeSeekBar with true when the main track was prepared and its duration
     * read, and false when setup ran from the error path.
     */
    public interface DurationListener{
        void onDurationKnown(boolean success);
    }

    public AudioPreview(Context context) {
        this(context, null);
    }

    public AudioPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(attrs);
    }

    /**
     * Tears down the player: pausePlayer first resets the icon and stops progress polling, then
     * the player is released and the progress bar rewound to startSeek. The spinner is hidden only
     * when no conversion is running, since a conversion keeps it visible until its result arrives.
     */
    private void releasePlayer(){

        synchronized (lock) {

            pausePlayer();

            if (mediaPlayer != null){
                mediaPlayer.release();
            }

            mediaPlayer = null;
            playSeekBar.setProgress(startSeek);
            playSeekBar.setVisibility(View.INVISIBLE);

            if (conversionStartTime == -1){
                loadingProgressBar.setVisibility(View.INVISIBLE);
                playFrameLayout.setVisibility(View.VISIBLE);
            }

            playerState = -1;
        }
    }

    /**
     * For the main track, completion shows the interval ending at endSeek; for the output clip,
     * the label keeps what the updater last set. resetPosition makes the next play restart at the
     * range start.
     */
    private void onPlaybackCompleted(){

        synchronized (lock) {
            playImage.setImageResource(R.drawable.audpreview_ic_play);
            handler.removeCallbacks(progressUpdater);
            playSeekBar.setVisibility(View.INVISIBLE);

            if (mainUri == currentUri){
                intervalText.setText(String.format(Locale.US, "%s - %s", formatTime(endSeek), formatTime(endSeek - startSeek)));
            }

            resetPosition = true;
            playerState = 1;
        }
    }

    /**
     * Invalidates the running conversion before killing it: resetting conversionStartTime makes
     * any later callback from the old thread fail its id check, so a late result cannot switch
     * playback.
     */
    private void stopConversion(){


        synchronized (lock) {

            conversionStartTime = -1;

            if (ffmpegProcess != null) {
                ffmpegProcess.destroy();
            }
            if (conversionThread != null) {
                conversionThread.interrupt();
            }

            conversionThread = null;
            ffmpegProcess = null;
        }
    }

    /**
     * For the main track, the range bar is still set up with whatever duration setMainUri or the
     * error listener provided, so a range can be chosen even when the file cannot play.
     * playerState is set to 3 after releasePlayer, which leaves it at -1, so play() reports the
     * error instead of preparing again.
     */
    private void onPlayerError(){

        if (mainUri == currentUri) {
            setupRangeSeekBar();
        }

        releasePlayer();
        playerState = 3;

        if (conversionStartTime == -1){
            loadingProgressBar.setVisibility(View.INVISIBLE);
            playFrameLayout.setVisibility(View.VISIBLE);
        }

        if (playPending) {
            Toast.makeText(getContext().getApplicationContext(), R.string.audeffect_unable_play_audio, Toast.LENGTH_SHORT).show();
            playPending = false;
        }
    }

    /**
     * Shows the given position against the range length; for example, position 5000 with a range
     * of 10000 to 40000 gives "00:05 - 00:30".
     */
    private void updateIntervalText(int position){

        String start = formatTime(position);
        String end = formatTime(endSeek - startSeek);
        intervalText.setText(String.format(Locale.US, "%s - %s", start, end));
    }

    /**
     * Releases the previous player first, so a null uri just leaves the view with no player. State
     * 0 marks preparation in progress, so play() only records a pending request meanwhile. A data
     * source or I/O failure goes through onPlayerError instead of propagating.
     */
    private void preparePlayer(Uri thisUri){

        synchronized (lock) {

            releasePlayer();

            if (thisUri == null){
                return;
            }

            try {

                playerState = 0;
                currentUri = thisUri;

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setDataSource(getContext(), thisUri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setNextMediaPlayer(null);
                mediaPlayer.setLooping(false);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.prepare();



            } catch (IOException | IllegalArgumentException | SecurityException e) {
                onPlayerError();
            }
        }
    }

    /**
     * Reads colors from the AudioPreview styleable, each falling back to a color resource, then
     * inflates the layout into this view and wires the click and range listeners. The styled
     * attributes are recycled as soon as all colors are read.
     */
    private void initViews(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AudioPreview);

        // Handle text color
        int textColor = typedArray.getColor(R.styleable.AudioPreview_textColor, ContextCompat.getColor(getContext(), R.color.audpreview_text_color));
        // Handle color
        int playThumbColor = typedArray.getColor(R.styleable.AudioPreview_playThumbColor, ContextCompat.getColor(getContext(), R.color.audpreview_play_thumb_color));
        // Handle tint
        int playButtonTint = typedArray.getColor(R.styleable.AudioPreview_rangeThumbColor, ContextCompat.getColor(getContext(), R.color.audpreview_play_btns_color_tint));
        // Handle spinner tint
        int spinnerTintColor = typedArray.getColor(R.styleable.AudioPreview_spinnerTintColor, ContextCompat.getColor(getContext(), R.color.audpreview_converting_spinner_tint));
        // Handle thumb color
        int thumbColor = typedArray.getColor(R.styleable.AudioPreview_rangeThumbColor, ContextCompat.getColor(getContext(), R.color.audpreview_range_seek_thumb_color));
        // Handle border color
        int borderColor = typedArray.getColor(R.styleable.AudioPreview_rangeBorderColor, ContextCompat.getColor(getContext(), R.color.audpreview_range_seek_box_line_color));
        // Handle in-track color
        int intrackColor = typedArray.getColor(R.styleable.AudioPreview_intrackColor, ContextCompat.getColor(getContext(), R.color.audpreview_preview_range_seek_in_track_color));
        // Handle out-track color
        int outtrackColor = typedArray.getColor(R.styleable.AudioPreview_outtrackColor, ContextCompat.getColor(getContext(), R.color.audpreview_preview_range_seek_out_track_color));

        typedArray.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.audio_preview_view, this);

        playImage = (ImageView) findViewById(R.id.audpreview_play_imageview);
        playFrameLayout = (FrameLayout) findViewById(R.id.audpreview_play_frame_layout);
        loadingProgressBar = (ProgressBar) findViewById(R.id.audpreview_loading_progress_bar);
        rangeSeekBar = (AudioPreviewRangeSeekBar) findViewById(R.id.audpreview_range_seek_bar);
        playSeekBar = (UntouchableSeekBar) findViewById(R.id.audpreview_play_seek_bar);
        startTimeText = (TextView) findViewById(R.id.audpreview_start_time_textview);
        intervalText = (TextView) findViewById(R.id.audpreview_interval_textview);
        endTimeText = (TextView) findViewById(R.id.audpreview_end_time_textview);
        TextView previewHint = (TextView) findViewById(R.id.audpreview_preview_hint);

        // Set border color for range seek bar
        rangeSeekBar.setBorderColor(borderColor);

        // Set in-track color for range seek bar
        rangeSeekBar.setInTrackColor(intrackColor);

        // Set out-track color for range seek bar
        rangeSeekBar.setOutTrackColor(outtrackColor);

        // Set thumb color for range seek bar
        rangeSeekBar.setThumbColor(thumbColor);

        // Set text color for text views
        intervalText.setTextColor(textColor);
        endTimeText.setTextColor(textColor);
        previewHint.setTextColor(textColor);
        startTimeText.setTextColor(textColor);

        // Formats the hint with the preview word and 30, then bolds a span as long as that word at
        // the start of the message.
        String preview = getContext().getString(R.string.audpreview_preview);
        String message = getContext().getString(R.string.audpreview_preview_hint, preview, 30);
        SpannableString span = new SpannableString(message);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, preview.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        previewHint.setText(span);

        // The spinner tint is applied only on API 21 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            loadingProgressBar.getIndeterminateDrawable().setColorFilter(spinnerTintColor, PorterDuff.Mode.SRC_IN);
        }

        // Set tinting color playImage view
        playImage.setColorFilter(playButtonTint);

        // Set tinting color to the thumb of play seek bar
        playSeekBar.getThumb().setColorFilter(playThumbColor,PorterDuff.Mode.SRC_IN);

        timeBuilder = new StringBuilder();
        formatter = new Formatter(timeBuilder, Locale.US);
        // Click order matters. A playing player is paused. Otherwise, a range changed since the
        // last conversion, with a source and an output file other than the main track, starts a
        // fresh conversion. Anything else starts or resumes playback.
        playFrameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (mediaPlayer != null && mediaPlayer.isPlaying()){
                    pausePlayer();
                } else if (exportReady && audioSource != null && outputUri != null && outputUri != mainUri) {
                    startExport(audioSource, FileHelper.getPath(getContext(), outputUri), true);
                } else {
                    play();
                }
            }
        });

        rangeSeekBar.addListener(rangeSeekListener);

        playSeekBar.setVisibility(View.INVISIBLE);
        playSeekBar.setProgress(0);

        startTimeText.setText(formatTime(0));
        endTimeText.setText(formatTime(0));
        // startSeek and endSeek are still 0 here, so this shows "00:00 - 00:00" until a track is
        // set up.
        intervalText.setText(String.format(Locale.US, "%s - %s", formatTime(startSeek), formatTime(endSeek)));
    }

    /**
     * Stops playback and any earlier conversion, stamps the new conversion id and shows the
     * spinner. It then prepares the output location by creating its parent directory and deleting
     * any old file. The work runs on a new thread, and its ConversionCallback carries the id, so
     * results from a superseded run are ignored.
     */
    private void startConversion(){

        synchronized (lock) {

            pausePlayer();
            stopConversion();

            conversionStartTime = System.nanoTime();

            loadingProgressBar.setVisibility(View.VISIBLE);
            playFrameLayout.setVisibility(View.INVISIBLE);

            File file = new File(FileHelper.getParentDir(FileHelper.getPath(getContext(), outputUri)));
            file.mkdirs();
            FileHelper.deleteFile(FileHelper.getPath(getContext(), outputUri));

            final long conversionId = conversionStartTime;

            // Call from new thread so no need to block code from here
            conversionThread = new Thread(new Runnable() {

                @Override
                public void run() {

                    FileInfoLoader.getFileInfo(getContext(), audioSource, new ConversionCallback(conversionId));
                }
            });
            conversionThread.start();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping the remainder; 3725000 gives
     * 1:02:05 and 65000 gives 01:05. Each call returns a new String, so two calls inside one
     * format expression keep separate results even though they share timeBuilder.
     */
    private String formatTime(int timeMs){

        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        timeBuilder.setLength(0);
        String format = hours > 0 ? formatter.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        return format;
    }

    /**
     * Does nothing until a main track is loaded; a null argument falls back to the main track.
     */
    private void setPlayUri(Uri thisUri){

        synchronized (lock) {

            if (mainUri == null) {
                return;
            }

            if (thisUri == null) {
                thisUri = mainUri;
            }

            loadingProgressBar.setVisibility(View.INVISIBLE);
            playImage.setVisibility(View.VISIBLE);

            preparePlayer(thisUri);
        }
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            onPlaybackCompleted();
        }
    };

    /**
     * Before handling the error, takes the main track's duration from the player when none is
     * known yet, so onPlayerError can still size the range bar. Returning true marks the error as
     * handled, so MediaPlayer does not also call the completion listener.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

            if (currentUri == mainUri && totalDuration <= 0 && mediaPlayer.getDuration() > 0){
                totalDuration = mediaPlayer.getDuration();
            }

            onPlayerError();

            return true;
        }
    };

    /**
     * Runs once per loaded track, because setMainUri clears seekBarInitialized. The end thumb
     * starts at 30 seconds, or at the full length if shorter. With totalDuration 120000, endValue
     * is 30000 and the thumb sits at 25 percent; with 20000 it sits at 100; with 0 both thumbs
     * stay at 0.
     */
    private void setupRangeSeekBar(){

        synchronized (lock) {

            if (seekBarInitialized) {
                return;
            }

            seekBarInitialized = true;

            playSeekBar.setMax(totalDuration);
            playSeekBar.setProgress(0);

            startTimeText.setText(formatTime(0));
            endTimeText.setText(formatTime(totalDuration));

            int endValue = 30 * 1000;
            endValue = endValue > totalDuration ? totalDuration : endValue;

            rangeSeekBar.setThumbPercent(0, 0);
            float endPercent = totalDuration > 0 ? endValue / (float) totalDuration * 100f : 0f;
            rangeSeekBar.setThumbPercent(1, endPercent);
            rangeSeekBar.updateMaxWidth();
            DebugLog.log("MaxWidth:", "" + endPercent);
            startSeek = 0;
            endSeek = endValue;
            updateIntervalText(startSeek);

            if (durationListener != null){
                durationListener.onDurationKnown(durationKnown);
            }
        }
    }

    /**
     * Reads the player's position only in states 1 and 2, where a prepared player exists; every
     * other state shows 00:00 as the position.
     */
    private void updatePlayTime(){

        int value = 0;

        if (playerState == 1 || playerState == 2) {
            value = mediaPlayer.getCurrentPosition();
        }

        String start = formatTime(value);
        String end = formatTime(endSeek - startSeek);
        intervalText.setText(String.format(Locale.US, "%s - %s", start, end));
    }

    /**
     * A positive duration given to setMainUri is kept; only a missing one is replaced by the
     * player's. The spinner is hidden only when no conversion is running.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {

            playerState = 1;

            if (currentUri == mainUri) {

                if (!durationKnown) {

                    if (totalDuration <= 0) {
                        totalDuration = mediaPlayer.getDuration();
                    }
                    durationKnown = true;
                }

                setupRangeSeekBar();
            }

            if (conversionStartTime == -1){
                loadingProgressBar.setVisibility(View.INVISIBLE);
                playFrameLayout.setVisibility(View.VISIBLE);
            }

            playSeekBar.setProgress(startSeek);
            updatePlayTime();

            // A pending play that arrives while the view is suspended is dropped, since
            // playPending is cleared either way.
            if (playPending && !suspended) {
                play();
            }

            playPending = false;
        }
    };

    /**
     * Posted on the handler when playback starts and rescheduled every 100 ms until pausePlayer or
     * completion removes it.
     */
    private Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {

            int p = mediaPlayer.getCurrentPosition();

            // On the main track, the position is clamped to endSeek; once that is reached, polling
            // stops and playback pauses. For example, with a range of 10000 to 40000, a reading of
            // 40200 becomes 40000 and ends the preview.
            if (currentUri == mainUri){

                p = p > endSeek ? endSeek : p;

                playSeekBar.setVisibility(p <= startSeek || p >= endSeek ? View.INVISIBLE : View.VISIBLE);
                playSeekBar.setProgress(p);
                updatePlayTime();

                // Keep polling until the end of the range is reached
                if (p != endSeek) {
                    handler.postDelayed(this, 100);
                } else {
                    resetPosition = true;
                    pausePlayer();
                }

            } else {

                // The output clip plays from 0, so startSeek is added to map its position onto the
                // main track's scale used by playSeekBar. Polling goes on until completion removes
                // the callback.
                p += startSeek;

                playSeekBar.setVisibility(p <= startSeek || p >= endSeek ? View.INVISIBLE : View.VISIBLE);
                playSeekBar.setProgress(p);
                updatePlayTime();
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Every edit stops any conversion and pauses playback, then turns percentages from 0 to 100
     * into milliseconds of totalDuration; for example, 25 percent of 120000 is 30000.
     */
    private RangeSeekListener rangeSeekListener = new RangeSeekListener() {

        @Override
        public void onThumbPressed(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float percent) {

            pausePlayer();
        }

        @Override
        public void onRangeChanged(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float startPercent, float endPercent) {

            stopConversion();
            pausePlayer();

            int startPosition = (int) (startPercent / 100f * totalDuration);
            int endPosition = (int) (endPercent / 100f * totalDuration);

            startSeek = startPosition;
            endSeek = endPosition;

            playSeekBar.setVisibility(View.INVISIBLE);

            updateIntervalText(startSeek);
            resetPosition = true;
            exportReady = true;
        }

        @Override
        public void onThumbValueChanged(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float percent) {

            stopConversion();
            pausePlayer();

            percent /= 100f;

            DebugLog.log("onSeek", "" + thumbIndex + ": " + totalDuration * percent);

            int position = (int) (percent * totalDuration);

            // Thumb 0 moves the start and any other index moves the end. The label shows the moved
            // thumb's time against the current range length.
            if (thumbIndex == 0) {
                startSeek = position;
            } else {
                endSeek = position;
            }

            playSeekBar.setVisibility(View.INVISIBLE);

            updateIntervalText(position);
            resetPosition = true;
            exportReady = true;
        }

        // Only the two release callbacks notify the outside listener, so it gets final values
        // rather than every drag step.
        @Override
        public void onThumbReleased(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float percent) {

            pausePlayer();

            if (rangeSeekChangeListener != null){

                rangeSeekChangeListener.onRangeChanged(seekBar.getThumbValue(0), seekBar.getThumbValue(1));
            }
        }

        @Override
        public void onRangeReleased(AudioPreviewRangeSeekBar seekBar, float startPercent, float endPercent) {

            pausePlayer();

            if (rangeSeekChangeListener != null){

                rangeSeekChangeListener.onRangeChanged(startPercent, endPercent);
            }
        }
    };

    /**
     * Receives shell events for one conversion. The handlers that change state first compare the
     * stored id with conversionStartTime, so a stopped or replaced conversion has no effect.
     */
    private class ConversionCallback extends ShellCallback{

        long conversionId;

        ConversionCallback(long conversionId){
            this.conversionId = conversionId;
        }

        @Override
        public void onOutput(String output) {

            DebugLog.log("audioPreviewFfmpeg::", "" + output);
        }

        /**
         * Stores the process only for the current conversion, so stopConversion can destroy it.
         */
        @Override
        public void onProcessStarted(Process process) {

            if (this.conversionId == conversionStartTime) {
                ffmpegProcess = process;
            }
        }

        /**
         * Ends the conversion and asks for playback of its result. A progress of 0 selects the
         * output file; any other value deletes the output and falls back to the main track. The
         * player switch is posted to the handler so views change on its thread.
         */
        @Override
        public void onProgress(int progress) {

            if (this.conversionId != conversionStartTime){
                return;
            }

            conversionStartTime = -1;
            playPending = true;
            exportReady = false;

            final Uri nextUri = progress == 0 ? outputUri : mainUri;
            if (progress != 0 && mainUri != outputUri){
                FileHelper.deleteFile(FileHelper.getPath(getContext(), outputUri));
            }

            handler.post(new Runnable() {

                @Override
                public void run() {

                    loadingProgressBar.setVisibility(View.INVISIBLE);
                    playFrameLayout.setVisibility(View.VISIBLE);
                    resetPosition = true;

                    setPlayUri(nextUri);
                }
            });
        }
    }

    /**
     * Dispatches on playerState. Preparing only records the request, error shows a toast, and a
     * prepared or playing player starts, first seeking when resetPosition is set: the main track
     * seeks to startSeek, while the output clip starts from 0.
     */
    public void play() {

        synchronized (lock) {

            // No media player yet, prepare it and play once it is ready
            if (playerState == -1) {

                playPending = true;
                loadingProgressBar.setVisibility(View.VISIBLE);
                playFrameLayout.setVisibility(View.INVISIBLE);
                preparePlayer(currentUri);

            } else if (playerState == 0) {

                playPending = true;
                loadingProgressBar.setVisibility(View.VISIBLE);
                playFrameLayout.setVisibility(View.INVISIBLE);

            } else if (playerState == 3) {

                Toast.makeText(getContext().getApplicationContext(), R.string.audeffect_unable_play_audio, Toast.LENGTH_SHORT).show();

            } else {

                if (resetPosition) {

                    mediaPlayer.seekTo(currentUri == mainUri ? startSeek : 0);
                    playSeekBar.setProgress(startSeek);
                }

                mediaPlayer.start();
                playerState = 2;
                handler.post(progressUpdater);
                playImage.setImageResource(R.drawable.audpreview_ic_pause);
                playSeekBar.setVisibility(View.VISIBLE);
                resetPosition = false;
            }
        }
    }

    /**
     * Only clears the suspension; the next play() prepares a released player again.
     */
    public void resume() {

        synchronized (lock) {
            suspended = false;
        }
    }

    /**
     * Has no effect before the range bar is set up. Drops the export source and output so the next
     * click plays instead of converting, and switches back to the main track if the output clip
     * was loaded.
     */
    public void reset() {

        synchronized (lock) {

            if (!seekBarInitialized){
                return;
            }

            stopConversion();
            pausePlayer();

            audioSource = null;
            outputUri = null;

            if (currentUri != mainUri){
                resetPosition = true;
                setPlayUri(mainUri);
            }
        }
    }

    /**
     * Kills any conversion and releases the player, leaving state -1 so that the next play()
     * prepares again.
     */
    public void onPause() {

        // Stop any conversion, simply kill it
        synchronized (lock) {

            stopConversion();
            stop();
            suspended = true;
        }
    }

    public int getMainUriTotalDuration() {
        return totalDuration;
    }

    public int getEndSeek() {
        return endSeek;
    }

    public int getStartSeek() {
        return startSeek;
    }

    /**
     * The icon reset and updater removal run even when nothing is playing, so callers such as
     * releasePlayer can use this to stop polling in any state.
     */
    public void pausePlayer(){

        synchronized (lock) {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playerState = 1;
            }

            playImage.setImageResource(R.drawable.audpreview_ic_play);
            handler.removeCallbacks(progressUpdater);
        }
    }

    public void stop() {
        releasePlayer();
    }

    /**
     * Loads a new main audio with its duration in milliseconds and resets the preview state
     */
    public void setMainUri(Uri mainUri, int duration) {

        // Releases the old player before replacing mainUri, and cancels any conversion. A duration
        // of 0 or less sets the progress bar max to 100 and leaves totalDuration to be read from
        // the player. Preparation is posted to the view's message queue, so it runs after this
        // call returns.
        synchronized (lock) {

            releasePlayer();

            this.mainUri = mainUri;

            stopConversion();

            playPending = false;
            seekBarInitialized = false;
            durationKnown = false;
            exportReady = false;
            startSeek = 0;
            endSeek = duration;
            totalDuration = duration;
            resetPosition = true;

            if (duration > 0) {
                playSeekBar.setMax(duration);
            } else {
                playSeekBar.setMax(100);
            }

            playSeekBar.setProgress(0);

            currentUri = null;
            outputUri = null;
            audioSource = null;
            ffmpegProcess = null;

            startTimeText.setText(formatTime(0));
            endTimeText.setText(formatTime(playSeekBar.getMax()));

            post(new Runnable() {

                @Override
                public void run() {
                    setPlayUri(AudioPreview.this.mainUri);
                }
            });
        }
    }

    /**
     * Ignored until the range bar is set up with a positive duration, and also for a negative
     * start or an end before the start. The end is clipped to the track and the window to 30
     * seconds: with totalDuration 120000, a range of 10000 to 60000 becomes 10000 to 40000, about
     * 8.33 and 33.33 percent.
     */
    public void setRangeMillis(long startMillis, long endMillis) {

        synchronized (lock) {

            if (!seekBarInitialized || totalDuration <= 0) {
                return;
            }

            if (startMillis < 0 || endMillis < startMillis) {
                return;
            }

            if (endMillis > totalDuration) {
                endMillis = totalDuration;
            }

            // A start past the end of the track is reset to 0; the end has already been clipped to
            // totalDuration.
            if (startMillis > totalDuration) {
                startMillis = 0;
            }

            if (endMillis - startMillis > 30 * 1000) {
                endMillis = startMillis + (30 * 1000);
            }

            float startPercent = (float) startMillis / (float) totalDuration * 100f;
            float endPercent = (float) endMillis / (float) totalDuration * 100f;

            rangeSeekBar.setThumbValue(0, startPercent);
            rangeSeekBar.setThumbValue(1, endPercent);
        }
    }

    /**
     * Ignored until the range bar is set up. With convert true and both a source and a path,
     * conversion starts now; without convert they are only stored, and exportReady makes the next
     * click convert. A null path clears outputUri, so neither happens. Playback returns to the
     * main track if the output clip was loaded.
     */
    public void startExport(CommandLine audioSource, String outputPath, boolean convert) {

        synchronized (lock) {

            if (!seekBarInitialized){
                return;
            }

            stopConversion();

            pausePlayer();

            loadingProgressBar.setVisibility(View.INVISIBLE);
            playFrameLayout.setVisibility(View.VISIBLE);
            playSeekBar.setProgress(startSeek);
            playSeekBar.setVisibility(View.INVISIBLE);

            this.audioSource = audioSource;
            outputUri = outputPath != null ? Uri.fromFile(new File(outputPath)) : null;

            if (convert && this.audioSource != null && outputUri != null) {
                startConversion();
            } else if (this.audioSource != null && outputUri != null) {
                exportReady = true;
            }

            if (currentUri != mainUri) {
                playPending = false;
                resetPosition = true;
                setPlayUri(mainUri);
            }
        }
    }

    /**
     * Pauses but keeps the player prepared, unlike onPause, which releases it.
     */
    public void onStop(){

        synchronized (lock) {

            suspended = true;
            pausePlayer();
        }
    }

    public Uri getMainUri() {
        return mainUri;
    }

    /**
     * Registers the listener that setupRangeSeekBar notifies once per loaded track.
     */
    public void setOnMediaPlayerInitiated(DurationListener durationListener){
        this.durationListener = durationListener;
    }

    public void setOnRangeSeekChangeListner(OnRangeSeekChangeListener listener){
        this.rangeSeekChangeListener = listener;
    }
}
