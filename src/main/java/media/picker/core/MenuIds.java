package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Menu of the list pages.
 */
public final class MenuIds {
    public static final int media_sort_menu = R.menu.media_sort_menu;
}
