package com.galvolix.musicplayerdialog;

import com.lannoza.echosoundeffects.R;

/**
 * Style ids of the player dialog.
 */
public final class StyleIds {
    public static final int MpTheme = R.style.MpTheme;
}
