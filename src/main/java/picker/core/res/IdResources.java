/*
 * Re-exports the app's R.id values for the picker screen's tabs, pager, banner container and
 * toolbar views.
 */
package picker.core.res;

import com.lannoza.echosoundeffects.R;

/**
 * View ids of the picker screen.
 */
public final class IdResources {
    public static final int tabs = R.id.tabs;
    public static final int pager = R.id.pager;
    public static final int banner_container = R.id.banner_container;
    public static final int toolbar = R.id.toolbar;
}
