/*
 * Maps the picker's colour names to the app's R.color ids, so picker code reads its primary and
 * action-mode bar colours with getColor through these constants.
 */
package picker.core.res;

import com.lannoza.echosoundeffects.R;

/**
 * Colours of the picker's bars, read with getColor.
 */
public final class Attrs {
    public static final int mpick_colorPrimary = R.color.mpick_colorPrimary;
    public static final int mpick_colorPrimaryDark = R.color.mpick_colorPrimaryDark;
    public static final int mpick_actionModeColorPrimary = R.color.mpick_actionModeColorPrimary;
    public static final int mpick_actionModeColorPrimaryDark = R.color.mpick_actionModeColorPrimaryDark;
}
