package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * Styleable attribute arrays and indexes, aliases of the generated R.
 */
public final class StyleableIds {
    public static final int[] EffectItem = R.styleable.EffectItem;
    public static final int EffectItem_icon = R.styleable.EffectItem_icon;
    public static final int EffectItem_title = R.styleable.EffectItem_title;
}
