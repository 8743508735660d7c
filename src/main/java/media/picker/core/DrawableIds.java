package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Icons of the change-layout menu item.
 */
public final class DrawableIds {
    public static final int ic_action_grid = R.drawable.ic_action_grid;
    public static final int ic_action_list = R.drawable.ic_action_list;
}
