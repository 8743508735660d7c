/*
 * Keeps one prepared MediaPlayer for the notification sound: refresh builds it, play starts it
 * after an optional vibration, and release frees it. Call refresh before play, or play only
 * vibrates; enabled gates both the sound and the vibration.
 */
package app.media.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * Plays the default notification sound once, with a short vibration, e.g. when a queue ends.
 */
public class SoundPlayer {

    private static final long VIBRATE_MILLIS = 400;

    private final Context context;
    /**
     * Starts true, so a new instance sounds as soon as refresh has prepared a player.
     */
    private boolean enabled = true;
    private boolean vibrate;
    private boolean stopOnComplete;
    private MediaPlayer player;

    public SoundPlayer(Context context) {
        // Keeps the application context, so the player holds no activity.
        this.context = context.getApplicationContext();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * When set, the player is released once the sound has played.
     */
    public void setStopOnComplete(boolean stopOnComplete) {
        this.stopOnComplete = stopOnComplete;
    }

    /**
     * Loads the current default notification sound again; without one only the vibration plays.
     */
    public void refresh() {
        // Frees any earlier player first, so repeated calls never leave two players open.
        release();
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.prepare();
        } catch (Exception e) {
            // Any failure, e.g. no default sound set, frees the half-built player and leaves
            // player null.
            release();
        }
    }

    public void play() {
        if (!enabled) return;
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(VIBRATE_MILLIS);
        }
        if (player == null) return;
        // With the flag on, the player is released after one play, so later plays only vibrate
        // until refresh runs again.
        if (stopOnComplete) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
        }
        player.start();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
