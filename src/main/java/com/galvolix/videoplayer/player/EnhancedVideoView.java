/*
 * Puts its own hooks in VideoView's prepared and completion listeners, so each stage reaches the
 * VideoViewCallback, the caller's prepared listener and the attached controller in a fixed order.
 * The prepared hook stores the MediaPlayer and resets the started flag, which start() reads to
 * tell a first start from a resume; releasePlayer clears both. The controller is refreshed after
 * prepare, start, pause, completion and release, since it does not poll while paused.
 */
package com.galvolix.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that reports its playback stages to a VideoViewCallback and drives a
 * VideoControllerView. The prepared listener set by the caller runs after the callback.
 */
public class EnhancedVideoView extends VideoView {

    private VideoViewCallback callback;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer mediaPlayer;
    private VideoControllerView controller;
    private boolean started;

    public EnhancedVideoView(Context context) {
        this(context, null);
    }

    public EnhancedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is used because this class overrides setOnPreparedListener to only store the
        // caller's listener.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                started = false;
                if (mp != null) {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                callback.onBufferingStart(mp);
                            } else if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                                callback.onPlaying(mp);
                            }
                            return false;
                        }
                    });
                }
                // The callback runs before the caller's listener, and the controller is refreshed
                // last so that it reads the prepared duration.
                if (callback != null) callback.onVideoPrepared(mp);
                if (preparedListener != null) preparedListener.onPrepared(mp);
                if (controller != null) controller.updateState();
            }
        });
        // setOnCompletionListener is not overridden, so a caller who sets one later replaces this
        // hook.
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (controller != null) controller.updateState();
                if (callback != null) callback.onCompletion(mp);
            }
        });
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Stored only, so VideoView keeps the hook from the constructor and calls this listener
        // from there.
        preparedListener = listener;
    }

    public void setMediaController(VideoControllerView controller) {
        this.controller = controller;
        // The controller drives this view as its MediaPlayerControl and refreshes at once.
        controller.setMediaPlayer(this);
    }

    /**
     * The first start after a prepare reports onPlaybackStarted, later ones onPlaying.
     */
    @Override
    public void start() {
        super.start();
        if (callback != null) {
            // Before the first prepare mediaPlayer is still null, and null is what the callback
            // receives.
            if (started) {
                callback.onPlaying(mediaPlayer);
            } else {
                callback.onPlaybackStarted(mediaPlayer);
            }
        }
        started = true;
        if (controller != null) controller.updateState();
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) controller.updateState();
    }

    /**
     * Stops and releases the player; a second call does nothing more.
     */
    public void releasePlayer() {
        stopPlayback();
        // After a release, the next start reports onPlaybackStarted again.
        mediaPlayer = null;
        started = false;
        if (controller != null) controller.updateState();
    }

    public interface VideoViewCallback {
        void onVideoPrepared(MediaPlayer mp);

        void onPlaybackStarted(MediaPlayer mp);

        void onPlaying(MediaPlayer mp);

        void onBufferingStart(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onFullscreenChanged(boolean fullscreen);
    }
}
