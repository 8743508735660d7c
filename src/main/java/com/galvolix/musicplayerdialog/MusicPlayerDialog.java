/*
 * Shows one audio file in a small dialog with album art, title, artist, a play/pause button and a
 * seek bar. showForFile turns a path into a file Uri, and showDialog closes any earlier player
 * under the same tag before adding a new one. onCreate turns the Uri back into a path,
 * onActivityCreated reads metadata from MediaStore and creates the MediaPlayer, and the first
 * onResume starts playback. startPlayback and pausePlayback share mediaPlayer, audioFocusState and
 * the handler-driven progress loop, and also keep the screen on or clear it. Any failure goes
 * through releaseAndShowError, which offers to open the file in another app and then closes this
 * dialog.
 */
package com.galvolix.musicplayerdialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.io.file.util.FileHelper;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

/**
 * Player dialog.
 */
public class MusicPlayerDialog extends DialogFragment implements
        DialogInterface.OnDismissListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Tag under which the dialog is added, so dismissExisting can find an earlier player and close
     * it.
     */
    private static final String DIALOG_TAG = "MusicPlayer";

    private static final String ARG_FILE_URI = "ARG_FILE_URI";

    /**
     * Base Uri for album art; getAlbumArtUri appends the album id from the MediaStore row to it.
     */
    private static final Uri albumArtUri =
            Uri.parse("content://media/external/audio/albumart");

    /**
     * Null until preparePlayer succeeds and null again after releasePlayer; most playback methods
     * return early when it is null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Local path resolved in onCreate; it is used for the MediaStore query, the player source and
     * the fallback intent.
     */
    private String filePath;
    private AudioManager audioManager;
    private ImageView albumArtView;
    private TextView titleView;
    private TextView artistView;
    private FrameLayout playButton;
    private ImageView playIcon;
    private AppCompatSeekBar seekBar;
    private TextView timeView;
    // -1 while no audio focus has been requested
    private int audioFocusState = -1;
    private AlertDialog errorDialog;
    /**
     * Set only by showDialog; the error dialog's chooser and toast check it for null before use.
     */
    private Context context;
    /**
     * Output buffer for formatter; formatTime empties it before each call so the result holds only
     * one time string.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * the dialog; it runs progressUpdater.
     */
    private final Handler handler = new Handler();
    /**
     * Lets onResume start playback only once after onActivityCreated, so coming back from onStop
     * does not resume on its own.
     */
    private boolean autoPlayPending = true;

    /**
     * Show in dialogFragment.
     *
     * @param activity the activity to create dialog
     * @param path     the full path of the audio file
     * @return the shown dialog
     */
    public static MusicPlayerDialog showForFile(final Activity activity,
                                                final String path) {
        // showDialog stores a Uri argument, so the path is wrapped as a file Uri; a null path is
        // passed on as a null Uri.
        return showDialog(activity, path == null ? null : Uri.fromFile(new File(path)));
    }

    /**
     * Show in dialogFragment.
     *
     * @param activity the activity to create dialog
     * @param videoUri the full Uri of the audio file
     * @return the shown dialog
     */
    private static MusicPlayerDialog showDialog(final Activity activity,
                                                final Uri videoUri) {
        if (activity == null)
            throw new IllegalArgumentException();

        MusicPlayerDialog dialog = new MusicPlayerDialog();
        // Keeps the activity for the error dialog's chooser and toast, which run after this
        // fragment may already be dismissed.
        dialog.setContext(activity);
        Bundle args = new Bundle();
        args.putParcelable(ARG_FILE_URI, videoUri);
        dialog.setArguments(args);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.MpTheme);
        final FragmentManager fm = activity.getFragmentManager();
        // Keeps at most one player under DIALOG_TAG: the old one is dismissed before the new
        // transaction.
        dismissExisting(fm);

        final FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, DIALOG_TAG);
        // Allows showing after the activity has saved its state; the commit runs asynchronously,
        // so the returned dialog may not be added yet.
        ft.commitAllowingStateLoss();
        return dialog;
    }

    /**
     * Dismiss already existing players
     */
    private static void dismissExisting(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            // Assumes that whatever fragment holds DIALOG_TAG is a DialogFragment.
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.dismiss();
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }


    @Override
    public void dismiss() {
        // Skips dismissal for a fragment that is not added, for example before its add transaction
        // has run or after it was removed.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded()) {
            try {
                // Errors from the framework are swallowed, so error paths that close the dialog
                // cannot themselves crash.
                super.dismissAllowingStateLoss();
            } catch (Throwable ex) {
                // ignored
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-armed here so the following onResume starts playback.
        autoPlayPending = true;
        formatBuilder = new StringBuilder();
        // Locale.US keeps the time digits and separators the same on every device locale.
        formatter = new Formatter(formatBuilder, Locale.US);
        // Needs the views from onCreateView, which runs before onActivityCreated.
        loadTrackInfo();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Pauses and gives up audio focus but keeps the player, so pressing play calls start()
        // again and playback restarts from the beginning.
        pausePlayback(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The argument was set by showDialog; an empty resolved path throws below and aborts
        // creation.
        final Uri fileUri = args.getParcelable(ARG_FILE_URI);
        filePath = FileHelper.getPath(getActivity(), fileUri);

        if (TextUtils.isEmpty(filePath))
            throw new IllegalArgumentException("file uri should not be null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.mp_player_dialog, container, false);
        albumArtView = (ImageView) rootView.findViewById(ViewIds.album_art);
        titleView = (TextView) rootView.findViewById(ViewIds.title);
        artistView = (TextView) rootView.findViewById(ViewIds.artist);
        playButton = (FrameLayout) rootView.findViewById(ViewIds.play);
        playIcon = (ImageView) rootView.findViewById(ViewIds.play_icon);
        seekBar = (AppCompatSeekBar) rootView.findViewById(ViewIds.seek_bar);
        timeView = (TextView) rootView.findViewById(ViewIds.time_progress);
        // Must be set before pausePlayback or startPlayback run, since both call audioManager
        // without a null check.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer also pauses, abandons focus and stops the progress loop before releasing
        // the player.
        releasePlayer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // storage permission request
            case 1: {
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    releasePlayer();
                    loadTrackInfo();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // The window is full width and 114 dp tall; dpToPx converts the height for the
                // current screen density.
                final int itemHeight = (int) dpToPx(114, getActivity());
                if (windowParams == null) {
                    windowParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            itemHeight
                    );
                } else {
                    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    windowParams.height = itemHeight;
                }
                window.setAttributes(windowParams);
            }
        }
        if (autoPlayPending) {
            // Unforced, so autoplay happens only if audio focus is granted.
            startPlayback(false);
            autoPlayPending = false;
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also abandons focus; since autoPlayPending is already false, playback does not resume
        // after the next onResume.
        pausePlayback(true);
    }

    /**
     * Prepare Player by creating MediaPlayer object
     */
    private void preparePlayer(String filePath) {
        // MediaPlayer.create returns a prepared player, or null if it cannot open the source; null
        // takes the error path below.
        this.mediaPlayer = MediaPlayer.create(getActivity(),
                filePath == null ? Uri.parse("") : Uri.fromFile(new File(filePath)));
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setLooping(false);
            // The seek bar range is the duration in milliseconds, so progress values can go
            // straight to seekTo.
            seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseAndShowError();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // onCompletion.
                    return true;
                }
            });
        } else {
            releaseAndShowError();
        }
    }

    /**
     * Release MediaPlayer object.<br/>
     * Called on onDestroy and when playback fails
     */
    private void releasePlayer() {
        pausePlayback(true);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pause playback<br/>
     * Called on onStop, onCompletion, audio focus loss etc. to stop playback
     */
    private void pausePlayback(boolean abandonFocus) {
        // false only on transient focus loss, so the focus request stays active and a later gain
        // can resume playback.
        if (abandonFocus) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioFocusState = -1;
        }

        // Focus is abandoned even when no player exists; UI and the progress loop are touched only
        // with a player.
        if (mediaPlayer == null)
            return;

        clearKeepScreenOn();
        mediaPlayer.pause();
        playIcon.setImageResource(DrawableIds.mp_ic_play);
        // Stops the 100 ms progress loop started by startPlayback.
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Load track info: album art, artist name, track title, then prepare the player
     */
    private void loadTrackInfo() {
        // The file name is the title until a MediaStore row replaces it.
        titleView.setText(FileHelper.getFileName(filePath));

        albumArtView.setImageResource(DrawableIds.mp_ic_placeholder);
        artistView.setText(null);

        // Without permission, a request is issued and the player is prepared without metadata;
        // onRequestPermissionsResult reloads it if permission is granted.
        if (!hasStoragePermission()) {
            preparePlayer(filePath);
            return;
        }

        ContentResolver resolver = getActivity().getContentResolver();
        Cursor cursor = null;
        try {
            // Looks up the row whose DATA column equals the path. The selection argument carries
            // the path, so no quoting is needed.
            cursor = resolver.query(
                    MediaStore.Audio.Media.getContentUriForPath(filePath),
                    new String[]
                            {
                                    MediaStore.Audio.AudioColumns.DATA,
                                    MediaStore.Audio.Media.TITLE,
                                    MediaStore.Audio.Media.ARTIST,
                                    MediaStore.Audio.Media.ALBUM_ID
                            },
                    MediaStore.Audio.AudioColumns.DATA + "=?",
                    new String[]{filePath},
                    null);

            // A missing cursor, no row or an exception fails only when the path is empty.
            // Otherwise the code falls through to preparePlayer with the file-name title.
            if (cursor == null) {
                if (TextUtils.isEmpty(filePath)) {
                    releaseAndShowError();
                    return;
                }
            } else if (cursor.moveToFirst()) {
                // Indexes 1 to 3 follow the projection order: TITLE, ARTIST, ALBUM_ID.
                final String title = cursor.getString(1);
                final String artist = cursor.getString(2);

                final long albumId = cursor.getLong(3);
                RequestBuilder<Drawable> request = Glide.with(getActivity())
                        .load(getAlbumArtUri(albumId));

                request.placeholder(DrawableIds.mp_ic_placeholder);
                request.error(DrawableIds.mp_ic_placeholder);
                request.centerCrop();
                // The art is never written to Glide's disk cache; the placeholder covers both
                // loading and a missing image.
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(albumArtView);

                titleView.setText(title);
                // MediaStore's literal "<unknown>" artist is shown as an empty field.
                artistView.setText("<unknown>".equals(artist) ? null : artist);
            } else if (TextUtils.isEmpty(filePath)) {
                releaseAndShowError();
                return;
            }
        } catch (Exception e) {
            if (TextUtils.isEmpty(filePath)) {
                releaseAndShowError();
                return;
            }
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                // ignored
            }
        }

        preparePlayer(filePath);
    }

    /**
     * Build the album art Uri for the given album id
     */
    private Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(albumArtUri, albumId);
    }

    /**
     * Toggles playback from onClick
     */
    private void togglePlayback() {
        // The button does nothing until preparePlayer has produced a player.
        if (mediaPlayer == null)
            return;

        if (mediaPlayer.isPlaying()) {
            pausePlayback(true);
        } else {
            startPlayback(true);
        }
    }

    /**
     * Start playback
     *
     * @param forced start even if audio focus was not granted
     */
    private void startPlayback(boolean forced) {
        if (mediaPlayer == null)
            return;

        keepScreenOn();

        // Focus is requested only when it is not already held; the stored result prevents asking
        // again after a grant.
        if (audioFocusState != AudioManager.AUDIOFOCUS_GAIN) {
            audioFocusState = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // The play button passes forced=true, so a user tap plays even without focus; autoplay and
        // focus regain pass false.
        if (audioFocusState == AudioManager.AUDIOFOCUS_GAIN || forced) {
            mediaPlayer.start();
            playIcon.setImageResource(DrawableIds.mp_ic_pause);
            // Starts the progress loop, which reposts itself every 100 ms until pausePlayback
            // removes it.
            handler.post(progressUpdater);
        }
    }

    /**
     * Check if READ_EXTERNAL_STORAGE is granted, request it otherwise
     *
     * @return true if the permission is granted
     */
    private boolean hasStoragePermission() {
        final String[] PERMISSION_READ_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

        boolean hasExternalStoragePermission = PermissionHelper.hasPermissions(getActivity(), PERMISSION_READ_EXTERNAL_STORAGE);

        if (!hasExternalStoragePermission) {
            // Request code 1 is the one handled in onRequestPermissionsResult.
            PermissionHelper.requestPermissions(getActivity(), PERMISSION_READ_EXTERNAL_STORAGE, 1);
            return false;
        }
        return true;
    }

    /**
     * Show error dialog offering to open the file with another player
     */
    private void showErrorDialog() {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            // The intent is built first, so the OK button can start it after this fragment is
            // gone.
            final Intent viewIntent = createViewIntent(packageManager, filePath);

            if (errorDialog != null) {
                // The old error dialog loses its listener before dismissal, so closing it does not
                // trigger that listener's dismiss of this fragment.
                errorDialog.setOnDismissListener(null);
                errorDialog.dismiss();
            }

            errorDialog = new AlertDialog.Builder(getActivity(), StyleIds.MpTheme)
                    .setMessage(getString(com.galvolix.musicplayerdialog.ResourceIds.mp_error_playing_music_message))
                    .setTitle(null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The chooser opens through the stored context, and only when some
                            // activity can handle the intent.
                            if (viewIntent != null && context != null && viewIntent.resolveActivity(packageManager) != null)
                                context.startActivity(Intent.createChooser(viewIntent,
                                        context.getString(com.galvolix.musicplayerdialog.ResourceIds.mp_open_with)));
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();

            // Closing the error dialog by either button closes the player dialog too.
            errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissAllowingStateLoss();
                }
            });
            errorDialog.show();
        } catch (Throwable ex) {
            // If building or showing the alert failed, a toast shows the same message instead.
            try {
                if (context != null)
                    Toast.makeText(context.getApplicationContext(),
                            context.getString(com.galvolix.musicplayerdialog.ResourceIds.mp_error_playing_music_message),
                            Toast.LENGTH_SHORT)
                            .show();
            } catch (Throwable ex2) {
                // If the toast also fails, the dialog is closed before the error is rethrown.
                dismissAllowingStateLoss();
                throw ex2;
            }
        }
        // Runs right after showing; the alert belongs to the activity, not to this dialog, so it
        // stays visible.
        dismissAllowingStateLoss();
    }

    /**
     * Release player and show error dialog
     */
    private void releaseAndShowError() {
        releasePlayer();
        showErrorDialog();
    }

    /**
     * Keep screen on when player is active
     */
    private void keepScreenOn() {
        // The flag goes on the host activity's window, not the dialog's.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clear KEEP_SCREEN_ON flag
     */
    private void clearKeepScreenOn() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private static float dpToPx(final float dp, final Context context) {
        // Scales by densityDpi / 160; for example, 114 dp at 480 dpi gives 114 × 3 = 342 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Reads the live position. pausePlayback and the start of a seek-bar drag remove this
            // callback, so it runs only during playback.
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            updateProgressText();
            handler.postDelayed(progressUpdater, 100);
        }
    };

    /**
     * Prepare play intent
     */
    private Intent createViewIntent(final PackageManager packageManager, final String videoPath) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        //Play only audio
        final File videoFile = new File(videoPath);
        // Audio types are tried first; if no app handles them, the type widens to any.
        intent.setDataAndType(getFileUri(videoFile, getActivity()), "audio/*");
        if (intent.resolveActivity(packageManager) == null)
            intent.setDataAndType(getFileUri(videoFile, getActivity()), "*/*");
        // NEW_DOCUMENT on Lollipop and later, NEW_TASK before that.
        intent.setFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT :
                Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the content Uri that FileProvider returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * Get Uri from file
     */
    private static Uri getFileUri(File file, Context context) {
        if (file != null) {
            // Below N a plain file Uri is used. From N on, FileProvider needs a provider
            // registered under the package name plus ".fileprovider".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return Uri.fromFile(file);
            }
            return FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".fileprovider", file);
        }
        return null;
    }

    /**
     * Update progress time
     */
    private void updateProgressText() {
        // Reads the seek bar rather than the player, so the text matches both user drags and timer
        // updates.
        final String progressTime = formatTime(seekBar.getProgress());
        timeView.setText(progressTime);
    }

    /**
     * Format values to text
     *
     * @param timeMs the time in milliseconds
     * @return the time string
     */
    private String formatTime(int timeMs) {
        // 3725000 ms gives 3725 s, that is 1 h 2 min 5 s, shown as "1:02:05". 65000 ms has no
        // hours and is shown as "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Audio focus handler. It calls pause or play on the MediaPlayer
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        // Gain resumes playback unforced, which is possible because transient
                        // losses kept the focus request.
                        case (AudioManager.AUDIOFOCUS_GAIN):
                            startPlayback(false);
                            break;
                        // Ducking is handled like a full pause; the volume is never lowered.
                        case (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK):
                        case (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT):
                        case (AudioManager.AUDIOFOCUS_LOSS):
                            // Focus is not abandoned on transient losses, so a later AUDIOFOCUS_GAIN
                            // callback can resume playback.
                            pausePlayback(focusChange == AudioManager.AUDIOFOCUS_LOSS);
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Called when user changes audio position
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The timer's setProgress arrives with fromUser false, so only drags seek the player
            // and there is no feedback loop.
            if (mediaPlayer != null && fromUser) {
                mediaPlayer.seekTo(progress);
                updateProgressText();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the timer during a drag, so it does not move the thumb under the user's
            // finger.
            handler.removeCallbacks(progressUpdater);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Restarts the timer only if playing; after a drag while paused, the thumb stays where
            // it was released.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.post(progressUpdater);
            }
        }
    };

    private void setContext(Context context) {
        this.context = context;
    }
}
