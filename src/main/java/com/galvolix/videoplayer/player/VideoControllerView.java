/*
 * setAnchorView inflates the controls, and updateState keeps them in step with the
 * MediaPlayerControl given to setMediaPlayer. updateState is the single refresh: it cancels any
 * pending run of progressUpdater, reads the playing state, duration and position, and posts itself
 * again 500 ms later only while playing, so at most one update is ever queued. Dragging the seek
 * bar stops this cycle and seeks on each change the user makes, and letting go starts it again.
 * The SeekListener hears each seek bar event after the controller has handled it.
 */
package com.galvolix.videoplayer.player;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import break_.new_.resourceids.DrawableIds;
import lib.player.resourceids.LayoutIds;
import lib.player.resourceids.ViewIds;

/**
 * Playback controls for a video: a play/pause button, a seek bar and the position and duration
 * texts. The bar follows the player every 500 ms while it plays.
 */
public class VideoControllerView extends FrameLayout {

    private View anchor;
    private MediaController.MediaPlayerControl player;
    private SeekListener seekListener;
    private ImageButton playButton;
    private SeekBar seekBar;
    private TextView currentTime;
    private TextView totalTime;

    /**
     * One shared Runnable, so that removeCallbacks can find and cancel the pending run.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateState();
        }
    };

    public VideoControllerView(Context context) {
        super(context);
    }

    /**
     * Builds the controls over the given anchor, the player's root view.
     */
    public void setAnchorView(View anchor) {
        this.anchor = anchor;
        // Clears the earlier layout, so that a second call does not stack another copy of the
        // controls.
        removeAllViews();
        // With attachToRoot set, this returns the controller itself, so the lookups below search
        // the new layout.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.vp_controller, this, true);
        playButton = view.findViewById(ViewIds.vp_play);
        seekBar = view.findViewById(ViewIds.vp_seek_bar);
        currentTime = view.findViewById(ViewIds.vp_time_current);
        totalTime = view.findViewById(ViewIds.vp_time_total);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setMediaPlayer has been called.
                if (player == null) return;
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // Swaps the icon and starts or stops the 500 ms cycle to match the new state.
                updateState();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // Seeks on every change the user makes, not only on release. The time text is
                    // set here because polling is stopped while dragging.
                    player.seekTo(progress);
                    currentTime.setText(formatTime(progress));
                }
                if (seekListener != null) seekListener.onProgressChanged(bar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stops polling so that the bar does not jump back under the finger.
                removeCallbacks(progressUpdater);
                if (seekListener != null) seekListener.onStartTrackingTouch(bar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Reads the position after the seek and restarts polling if the player is playing.
                updateState();
                if (seekListener != null) seekListener.onStopTrackingTouch(bar);
            }
        });
        updateState();
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        // updateState returns early until setAnchorView has run, so these two setters may be
        // called in either order.
        updateState();
    }

    /**
     * Shows the player's state now, and again in 500 ms while it plays.
     */
    void updateState() {
        removeCallbacks(progressUpdater);
        // Both are needed: the views exist only after setAnchorView, and the values come from the
        // player.
        if (anchor == null || player == null) return;
        boolean playing = player.isPlaying();
        // A negative duration or position, such as -1 before prepare, becomes 0, so the bar's max
        // is never negative.
        int duration = Math.max(0, player.getDuration());
        int position = Math.max(0, player.getCurrentPosition());
        playButton.setImageResource(playing ? DrawableIds.vp_ic_video_pause : DrawableIds.vp_ic_play);
        // Max and progress are both in milliseconds, so the bar's progress is the position in ms.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        currentTime.setText(formatTime(position));
        totalTime.setText(formatTime(duration));
        if (playing) postDelayed(progressUpdater, 500);
    }

    private static String formatTime(int timeMs) {
        // Whole seconds only; 75000 ms gives 75 s, shown as "01:15".
        return DateUtils.formatElapsedTime(timeMs / 1000);
    }

    /**
     * Narrows the seek bar listener type for callers of setSeekListener and adds no methods.
     */
    public interface SeekListener extends SeekBar.OnSeekBarChangeListener {
    }
}
