package media.core.app;

import com.lannoza.echosoundeffects.R;

/**
 * String ids, aliases of the generated R.
 */
public final class StringIds {
    public static final int audcut_file_not_exist = R.string.audcut_file_not_exist;
    public static final int audcut_save_failed = R.string.audcut_save_failed;
    public static final int audcut_title = R.string.audcut_title;
}
