/*
 * Plays a local video file in a full-screen activity whose toolbar and controller bar slide out of
 * view. onStart reads the intent's URI and resolves it to a file path. If the file exists and its
 * detected type is a supported video format, the path goes to the video view; otherwise an error
 * dialog offers to open the file in another app and closes the player when dismissed. onStop saves
 * the position and releases the player, and the next prepare seeks back to it. A tap toggles the
 * controls, which also hide themselves 3000 ms into playback.
 */
package com.galvolix.videoplayer.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import lib.player.resourceids.DimenIds;
import lib.player.resourceids.LayoutIds;
import break_.new_.resourceids.StringIds;
import lib.player.resourceids.StyleIds;
import lib.player.resourceids.ViewIds;
import lib.player.resourceids.media.FileTypes;
import lib.player.resourceids.media.VideoFormats;
import app.io.file.util.FileHelper;

import java.io.File;

public class VideoPlayer extends ToolbarPlayerActivity {

    // Constants
    private static final long CONTROLS_ANIMATION_DURATION = 700;
    /**
     * Window, in milliseconds of elapsed realtime, within which a second back press is let through
     * to leave the player.
     */
    private static final int BACK_TO_EXIT_DELAY = 2000;

    EnhancedVideoView videoView;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables such as
     * the auto-hide run on the UI thread.
     */
    Handler handler = new Handler();

    private VideoControllerView controller;
    private Toolbar appToolbar;
    private AlertDialog dialog;
    /**
     * Elapsed-realtime value of the last back press that only showed the reminder toast; it starts
     * at 0.
     */
    private long lastBackPressTime;
    private ViewGroup controllerContainer;
    /**
     * Filled from the video view in savePlaybackState and sought to on every prepare after the
     * first.
     */
    private int resumePosition;
    private String videoPath;
    /**
     * Set in onStop to "not playing", and startPlayback receives its negation; it stays false
     * until the first stop, so the first load passes true.
     */
    private boolean autoPlay;
    /**
     * True until the first prepare, which therefore does not seek.
     */
    private boolean firstLoad = true;
    /**
     * Updated only when a slide animation ends, so toggleControls sees the old state while a 700
     * ms animation is running.
     */
    private boolean controlsHidden;
    private ProgressBar progressBar;
    /**
     * Mirrors whether FLAG_KEEP_SCREEN_ON is set, so keepScreenOn and releaseScreenOn change the
     * window only when the state really changes.
     */
    private boolean screenOnFlag;
    private GestureDetector gestureDetector;

    /**
     * Posted 3000 ms ahead while playing; when one posting fires, hideControls removes any others
     * still queued.
     */
    Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls(CONTROLS_ANIMATION_DURATION);
        }
    };

    /**
     * Check if the file is playable.
     */
    private boolean isPlayableFile(String path) {
        // Short-circuits: a null or empty path, or a path naming no existing file, returns false
        // before the file type is detected.
        return !TextUtils.isEmpty(path) && new File(path).exists() &&
                VideoFormats.isSupported(FileTypes.detect(new File(path)));
    }

    /**
     * If the screen on flag is not set, set this screen on flag and store it.
     */
    private void keepScreenOn() {
        if (!screenOnFlag) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenOnFlag = true;
        }
    }

    /**
     * Create an intent with file path and title.
     * @return an intent with filepath and title inserted.
     */
    private static Intent createIntent(Context context, String filePath, String title) {
        return buildIntent(context, filePath, title, -1);
    }

    /**
     * Create an intent with the file path as uri and the title as extra; the flag is not used.
     * @return an intent with filepath and title appended.
     */
    private static Intent buildIntent(Context context, String filePath,
                                      String title, int flag) {
        return new Intent(context,
                VideoPlayer.class)
                .setData(Uri.fromFile(new File(filePath)))
                .putExtra(Intent.EXTRA_TITLE, title);
    }

    /**
     * Creates a view intent for the file at filePath, for opening it in another app.
     * @return a view intent with all setting.
     */
    private Intent createExternalIntent(PackageManager pm, String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(filePath);
        intent.setDataAndType(getFileUri(file, VideoPlayer.this), "video/*");
        if (intent.resolveActivity(pm) == null) {
            intent.setDataAndType(getFileUri(file, VideoPlayer.this), "*/*");
        }
        // On Lollipop and later the viewer opens as a separate document task, earlier as a new
        // task.
        intent.setFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT : Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the FileProvider content URI without holding file
        // permissions itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static Uri getFileUri(File file, Context context) {
        // The authority is the package name plus ".fileprovider", e.g. package a.b gives
        // a.b.fileprovider; a null file yields a null URI without calling FileProvider.
        return (file == null) ? null :
                FileProvider.getUriForFile(context,  context.getPackageName() + ".fileprovider", file);
    }

    private void hideControls(long duration) {
        // The toolbar slides up and the controller container slides down by the same
        // toolbar_height offset; a duration of 0 hides them at once, as done before loading and on
        // errors.
        int height = getResources().getDimensionPixelOffset(DimenIds.toolbar_height);
        int topHeight = getResources().getDimensionPixelOffset(DimenIds.toolbar_height);
        handler.removeCallbacks(hideControlsRunnable);
        appToolbar.animate().translationY(-height)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controlsHidden = true;
                    }
                })
                .start();
        controllerContainer.animate().translationY(topHeight)
                .setDuration(duration)
                .start();
    }

    /**
     * Called with !autoPlay, and the prepared listener starts the video when this flag is true: on
     * first load and after a stop while playing the video starts by itself, and after a stop while
     * paused it stays paused.
     */
    private void startPlayback(boolean startPaused) {
        // If the file fails the check, the screen-on flag is dropped, the controls are hidden
        // instantly and the error dialog is shown.
        if (isPlayableFile(videoPath)) {
            videoView.setVideoViewCallback(videoViewCallback);
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseScreenOn();
                    hideControls(0);
                    showPlaybackError(videoPath);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Every prepare after the first seeks to the saved position, e.g. a video
                    // stopped at position 42000 resumes there when the activity restarts.
                    if (!firstLoad) {
                        videoView.seekTo(resumePosition);
                    }
                    firstLoad = false;
                    if (startPaused) {
                        videoView.start();
                    }
                }
            });
            videoView.requestFocus();
            // The listeners are attached before the URI is set, so the preparation that follows
            // reaches them.
            videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
            keepScreenOn();
        } else {
            releaseScreenOn();
            hideControls(0);
            showPlaybackError(videoPath);
        }
    }

    private void loadVideoFromIntent() {
        // Hide controls before playing new video
        hideControls(0);
        Uri uri = getIntent().getData();
        // With no data there is nothing to play: the dialog has only an OK button, and its
        // dismissal finishes the activity.
        if (uri == null) {
            showAlertDialog(this, StringIds.vp_unable_playing_video,
                    android.R.string.ok, null, 0, null,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
            return;
        }
        // The URI is turned into a filesystem path because isPlayableFile and startPlayback work
        // on File objects.
        videoPath = FileHelper.getPath(this, uri);
        if (isPlayableFile(videoPath)) {
            String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
            // An empty or absent title extra falls back to the default player title string.
            setToolbarTitle(TextUtils.isEmpty(title) ? getString(StringIds.vp_default_player_title) :
                    title);
            startPlayback(!autoPlay);
        } else {
            showPlaybackError(videoPath);
        }
    }

    /**
     * Returns both bars to translation 0; while playing it posts an auto-hide 3000 ms later,
     * otherwise it cancels pending auto-hides so a paused video keeps its controls.
     */
    private void showControls(long duration) {
        int height = 0;
        if (videoView.isPlaying()) {
            handler.postDelayed(hideControlsRunnable, 3000);
        } else {
            handler.removeCallbacks(hideControlsRunnable);
        }
        appToolbar.animate().translationY(height)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controlsHidden = false;
                    }
                })
                .start();
        controllerContainer.animate().translationY(0)
                .setDuration(duration)
                .start();
    }

    public static void launchPlayer(Context context, String filePath, String title) {
        // Builds the explicit intent with the path and title and starts this activity.
        context.startActivity(createIntent(context, filePath, title));
    }

    private void showPlaybackError(final String filePath) {
        // The positive button offers a chooser of other apps for the file, and the negative button
        // has no listener; however the dialog closes, its dismiss listener finishes the player.
        showAlertDialog(this, StringIds.vp_error_playing_video_message, android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PackageManager pm = getPackageManager();
                        Intent intent = createExternalIntent(pm, filePath);
                        // The chooser is started only if some activity can handle the view intent.
                        if (intent != null && intent.resolveActivity(pm) != null) {
                            startActivity(Intent.createChooser(intent,
                                    getString(StringIds.vp_open_with)));
                        }
                    }
                }, android.R.string.no, null,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
        // Ensure progress bar does not continue to appear while the dialog is shown.
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void releaseScreenOn() {
        if (screenOnFlag) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenOnFlag = false;
        }
    }
    /**
     * Links video view events to the progress bar and controls: buffering shows the spinner,
     * preparing and playing hide it, playback start slides the controls in, and each playing event
     * restarts the 3000 ms auto-hide.
     */
    private EnhancedVideoView.VideoViewCallback videoViewCallback
            = new EnhancedVideoView.VideoViewCallback() {
        @Override
        public void onVideoPrepared(MediaPlayer mp) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        @Override
        public void onPlaybackStarted(MediaPlayer mp) {
            progressBar.setVisibility(View.INVISIBLE);
            showControls(CONTROLS_ANIMATION_DURATION);
        }
        @Override
        public void onPlaying(MediaPlayer mp) {
            progressBar.setVisibility(View.INVISIBLE);
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 3000);
        }
        @Override
        public void onBufferingStart(MediaPlayer mp) { progressBar.setVisibility(View.VISIBLE); }
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            // The player closes when the video ends.
            finish();
        }
        @Override
        public void onFullscreenChanged(boolean fullscreen) {
        }
    };

    /**
     * Keeps a single dialog at a time. It returns without a dialog for a null or finishing
     * activity or a message id of 0, and a button text id of 0 leaves that button out. An earlier
     * dialog is dismissed first, and dismissing a showing dialog runs its own dismiss listener.
     */
    public void showAlertDialog(Activity activity, int message,
                                int positiveTextRes, DialogInterface.OnClickListener positiveListener,
                                int negativeTextRes, DialogInterface.OnClickListener negativeListener,
                                DialogInterface.OnDismissListener dismissListener) {
        if (activity == null || activity.isFinishing() || message == 0) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                StyleIds.Theme_AppCompat_Light_Dialog_MinWidth);
        builder.setMessage(message);
        if (positiveTextRes != 0) {
            builder.setPositiveButton(positiveTextRes, positiveListener);
        }
        if (negativeTextRes != 0) {
            builder.setNegativeButton(negativeTextRes, negativeListener);
        }
        dialog = builder.create();
        dialog.setOnDismissListener(dismissListener);
        // If this activity is finishing, the dialog is not shown, but the dismiss listener is
        // still called directly.
        if (!isFinishing()) {
            dialog.show();
        } else if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private void toggleControls() {
        if (controlsHidden) {
            showControls(CONTROLS_ANIMATION_DURATION);
        } else {
            hideControls(CONTROLS_ANIMATION_DURATION);
        }
    }

    /**
     * Reads the position first, then releases the player, then drops the keep-screen-on flag.
     */
    private void savePlaybackState() {
        resumePosition = videoView.getCurrentPosition();
        videoView.releasePlayer();
        releaseScreenOn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the override in ToolbarPlayerActivity, which finds and installs the
        // toolbar, so getToolbar can only return it after this call.
        setContentView(LayoutIds.vp_video_player);
        appToolbar = getToolbar();
        if (appToolbar != null) {
            // Alpha 170 of 255 leaves the toolbar about two thirds opaque over the video.
            appToolbar.getBackground().setAlpha(170);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().this__2(false);
        }
        View root = findViewById(ViewIds.root);
        // Single taps that are confirmed not to be part of a double tap toggle the controls;
        // onTouchEvent feeds this detector.
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControls();
                return true;
            }
        });
        videoView = (EnhancedVideoView) findViewById(ViewIds.videoView);
        controller = new VideoControllerView(this);

        // The controller is anchored to the root view and added to controllerContainer, which is
        // the view that hideControls and showControls slide.
        controller.setAnchorView(root);
        controller.setSeekListener(new VideoControllerView.SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging the seek bar cancels the auto-hide and shows the controls at once;
                // releasing it re-arms the 3000 ms hide only while playing.
                handler.removeCallbacks(hideControlsRunnable);
                showControls(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoView != null && videoView.isPlaying()) {
                    handler.postDelayed(hideControlsRunnable, 3000);
                }
            }
        });
        controller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the controller keeps the controls up and is consumed here.
                handler.removeCallbacks(hideControlsRunnable);
                showControls(0);
                return true;
            }
        });
        controllerContainer = (ViewGroup) findViewById(ViewIds.controller_view);

        controllerContainer.addView(controller);
        videoView.setMediaController(controller);
        progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
    }

    /**
     * Hides the controls, dismisses the dialog, remembers whether the video was paused
     * and saves the playback state.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideControls(CONTROLS_ANIMATION_DURATION);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Read before savePlaybackState releases the player; it decides whether playback starts by
        // itself after onStart reloads the video.
        autoPlay = !videoView.isPlaying();
        savePlaybackState();
    }

    /**
     * Starts the playback after loading the video.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The video is reloaded from the intent on every start, matching the release in onStop.
        loadVideoFromIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves the playback state and releases the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        savePlaybackState();
    }

    /**
     * Saves the playback state, resets the resume position and takes the new intent,
     * which is loaded when the activity starts again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        savePlaybackState();
        // Reset after saving, so the new video, whose prepare seeks because firstLoad is already
        // false, begins at position 0.
        resumePosition = 0;
        // Replaces the activity's intent, so the next loadVideoFromIntent reads the new data and
        // title.
        setIntent(intent);
    }

    /**
     * Requires a second press of the back button within the delay to leave the player.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long currentTime = SystemClock.elapsedRealtime();
            // Example: a press at 10000 with lastBackPressTime 0 differs by 10000 > 2000, so the
            // toast shows and 10000 is stored; a press at 11500 differs by only 1500 and falls
            // through to the default back handling.
            if (currentTime - lastBackPressTime > BACK_TO_EXIT_DELAY) {
                lastBackPressTime = currentTime;
                Toast.makeText(getApplicationContext(), StringIds.vp_press_back_again, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Handles a user clicking on the toolbar back button.
     * @return Whether the menu option was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Passes touches to the gesture detector, which shows or hides the controls on a tap.
     * @return Whether the touch event was handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

}
