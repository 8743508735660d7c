package com.galvolix.musicplayerdialog;

import com.lannoza.echosoundeffects.R;

/**
 * Drawable ids of the player dialog; public_dialogs.xml keeps them at the numbers of
 * app.resources.DrawableIds.
 */
public final class DrawableIds {
    public static final int mp_ic_play = R.drawable.mp_ic_play;
    public static final int mp_ic_pause = R.drawable.mp_ic_pause;
    public static final int mp_ic_placeholder = R.drawable.mp_ic_placeholder;
}
