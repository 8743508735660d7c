package app.media.dirselector;

import com.lannoza.echosoundeffects.R;

/**
 * Layout ids of the folder picker.
 */
public final class LayoutIds {
    public static final int dsd_folder_item = R.layout.dsd_folder_item;
    public static final int dsd_folder_picker = R.layout.dsd_folder_picker;
}
