package media.picker;

import com.lannoza.echosoundeffects.R;

/**
 * Action-mode menu of the list pages.
 */
public final class MenuIds {
    public static final int action_mode_menu = R.menu.action_mode_menu;
}
