/*
 * Exposes view and menu item ids as constants copied from the generated R class, one per resource
 * name.
 */
package media.picker;

import com.lannoza.echosoundeffects.R;

/**
 * View and menu item ids of the picker pages.
 */
public final class IdResources {
    public static final int select_file = R.id.select_file;
    public static final int browsing_hint = R.id.browsing_hint;
    public static final int record = R.id.record;
    public static final int record_hint = R.id.record_hint;
    public static final int record_icon = R.id.record_icon;
    public static final int recycler_view = R.id.recycler_view;
    public static final int fastscroller = R.id.fastscroller;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int loading = R.id.loading;
    public static final int ed_search = R.id.ed_search;
    public static final int no_data = R.id.no_data;
    public static final int mpick_action_done = R.id.mpick_action_done;
    /**
     * Same R id as mpick_action_sort in media.picker.core.IdResources, so a menu handler keyed on
     * one matches the other.
     */
    public static final int mpick_action_sort = R.id.mpick_action_sort;
    /**
     * Likewise shared with media.picker.core.IdResources.mpick_active.
     */
    public static final int mpick_active = R.id.mpick_active;
}
