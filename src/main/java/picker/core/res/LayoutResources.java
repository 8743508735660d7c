package picker.core.res;

import com.lannoza.echosoundeffects.R;

/**
 * Layout of the picker screen.
 */
public final class LayoutResources {
    public static final int mpick_activity_media = R.layout.mpick_activity_media;
}
