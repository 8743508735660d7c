package com.galvolix.musicplayerdialog;

import com.lannoza.echosoundeffects.R;

/**
 * Layout ids of the player dialog.
 */
public final class LayoutIds {
    public static final int mp_player_dialog = R.layout.mp_player_dialog;
}
