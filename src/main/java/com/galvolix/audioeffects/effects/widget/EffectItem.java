/*
 * Shows one icon-and-title row, with both filled in from the view's XML attributes when it is
 * built. The row's child views are inflated into this layout in the constructor, so setIcon and
 * setTitle can only run after construction.
 */
package com.galvolix.audioeffects.effects.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources.StyleableIds;

public class EffectItem extends FrameLayout {

    private AppCompatImageView iconView;
    private AppCompatTextView titleView;

    public EffectItem(Context context) {
        this(context, null);
    }

    public EffectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors both end here, so attribute reading and inflation run once for
     * each instance.
     */
    public EffectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {

        // The icon and title are read into locals first, so the TypedArray can be recycled before
        // any child view exists.
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, StyleableIds.EffectItem);

        Drawable icon = typedArray.getDrawable(
                StyleableIds.EffectItem_icon);
        String title = typedArray.getString(StyleableIds.EffectItem_title);

        typedArray.recycle();

        // Inflating with this as the root attaches the row's children, so the lookups below find
        // them; setIcon and setTitle depend on these two fields being set here.
        LayoutInflater.from(getContext()).inflate(LayoutIds.effect_item, this);

        iconView = findViewById(ViewIds.icon);
        titleView = findViewById(ViewIds.title);
        titleView.setText(title);
        iconView.setImageDrawable(icon);
    }

    /**
     * Sets icon drawable.
     *
     * @param iconDrawable icon drawable.
     */
    public void setIcon(Drawable iconDrawable) {
        iconView.setImageDrawable(iconDrawable);
    }

    /**
     * Sets title.
     *
     * @param title is a text title
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
