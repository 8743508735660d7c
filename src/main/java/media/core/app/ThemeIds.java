package media.core.app;

import com.lannoza.echosoundeffects.R;

/**
 * Theme ids, aliases of the generated R.
 */
public final class ThemeIds {
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = R.style.Theme_AppCompat_Light_Dialog_MinWidth;
}
