package com.galvolix.savefiledialog;

/**
 * Style ids of the save dialog.
 */
public final class StyleIds {
    public static final int FsdTheme = R.style.FsdTheme;
}
