/*
 * Keeps the complete text and, on the next draw after the text or the line limit changes, shows a
 * shortened copy ending in "..." that fits within the max line count. onTextChanged records the
 * full text and flags pending work, setMaxLines also flags it, and onDraw runs ellipsize before
 * drawing. The settingText flag lets ellipsize replace the shown text without that replacement
 * being taken as new full text. Listeners hear only when the ellipsized state flips.
 */
package com.galvolix.savefiledialog;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that ellipsizes its text with "..." after the last allowed line.
 */
public class EllipsizingTextView extends TextView {
    private final List<EllipsizeListener> listeners = new ArrayList<>();

    /**
     * Last text set from outside; ellipsize always starts from this, not from the shortened text
     * on screen.
     */
    private String fullText;
    /**
     * -1 means no limit, in which case ellipsize shows fullText unchanged.
     */
    private int maxLines = -1;
    /**
     * Mirrored from setLineSpacing so createLayout wraps lines with the same spacing the view
     * draws with.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean needsEllipsize;
    private boolean settingText;
    private boolean ellipsized;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measures text at the view's width minus horizontal padding, so line counts match what the
     * view would wrap.
     */
    private Layout createLayout(final String text) {
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    private void ellipsize() {
        int end;
        String workingText = fullText;
        boolean ellipsized = false;
        final int targetLines = getMaxLines();
        if (targetLines != -1) {
            final Layout layout = createLayout(workingText);
            final int lineCount = layout.getLineCount();
            if (lineCount > targetLines) {
                ellipsized = true;
                // Cut the text after the last allowed line
                workingText = workingText.substring(0, layout.getLineEnd(targetLines - 1)).trim();
                // Make sure that the ellipsized version fits into the
                // allowed number of lines
                while (createLayout(workingText + "...").getLineCount() > targetLines) {
                    // Trim word by word
                    end = workingText.lastIndexOf(' ');
                    if (end == -1) {
                        break;
                    }
                    workingText = workingText.substring(0, end);
                }
                workingText = workingText + "...";
            }
        }
        // setText calls back into onTextChanged; settingText stops that call from overwriting
        // fullText and flagging again, and finally clears it even if setText throws.
        if (!workingText.equals(getText())) {
            settingText = true;
            try {
                setText(workingText);
            } finally {
                settingText = false;
            }
        }
        needsEllipsize = false;

        // Compared with the stored state so listeners are told only on a change, not on every
        // redraw.
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (final EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (needsEllipsize) {
            // Reset the ellipsize attribute so that TextView won't
            // render multiline string instead of ellipsizing it.
            super.setEllipsize(null);
            ellipsize();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (!settingText) {
            fullText = text.toString();
            needsEllipsize = true;
        }
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(final int maxLines) {
        // Kept in our own field because getMaxLines is overridden to return it, and ellipsize
        // relies on that value.
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        needsEllipsize = true;
    }

    @SuppressWarnings("WeakerAccess")
    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }
}
