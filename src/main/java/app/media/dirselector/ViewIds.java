package app.media.dirselector;

import com.lannoza.echosoundeffects.R;

/**
 * View ids of the folder picker.
 */
public final class ViewIds {
    public static final int folder_name = R.id.folder_name;
}
