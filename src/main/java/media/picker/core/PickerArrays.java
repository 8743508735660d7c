package media.picker.core;

import com.lannoza.echosoundeffects.R;

/**
 * Arrays of the list pages.
 */
public final class PickerArrays {
    public static final int mpick_sort_options = R.array.mpick_sort_options;
}
