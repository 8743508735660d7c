/*
 * Gives the player dialog code its view ids from the app's R.id under the same names as the
 * layout.
 */
package com.galvolix.musicplayerdialog;

import com.lannoza.echosoundeffects.R;

/**
 * View ids of the player dialog.
 */
public final class ViewIds {
    public static final int album_art = R.id.album_art;
    public static final int title = R.id.title;
    public static final int artist = R.id.artist;
    public static final int play = R.id.play;
    public static final int play_icon = R.id.play_icon;
    public static final int seek_bar = R.id.seek_bar;
    public static final int time_progress = R.id.time_progress;
}
