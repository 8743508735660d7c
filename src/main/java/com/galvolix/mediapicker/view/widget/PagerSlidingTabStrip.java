/*
 * setViewPager builds one equal-width TextView tab for each adapter page, dims every tab except
 * the current one, and dispatchDraw paints a 3 dp white bar under the current tab. setViewPager
 * must run first, since tab clicks and updateTabs read the pager field, and the pager must already
 * have its adapter. The tab count is fixed when the pager is attached: pages added to the adapter
 * later get no tab.
 */
package com.galvolix.mediapicker.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One tab per page of a ViewPager, titled by the adapter, with a line under the current one. A tap
 * tells the OnTabClickListener first and then shows that page, so the listener can still see which
 * page was current.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private OnTabClickListener tabClickListener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.WHITE);
        // 3 dp in pixels, rounded; at density 2.0 this is 6 px.
        indicatorHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics()));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Clears the old tabs so that a second call rebuilds them instead of appending to them.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem alike, so alpha and the indicator follow
                // every page change.
                updateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateTabs();
    }

    /**
     * position is final because each tab's click listener keeps it to know which page to show.
     */
    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.WHITE);
        tab.setAllCaps(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(position);
                }
                pager.setCurrentItem(position);
            }
        });
        // Zero width with weight 1 shares the strip equally; three tabs on a 900 px strip get 300
        // px each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // The current tab is fully opaque and the others are at 0.7 alpha.
            getChildAt(i).setAlpha(i == pager.getCurrentItem() ? 1f : 0.7f);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips the bar before a pager is attached, or when the current page has no tab because
        // the adapter grew after attaching.
        if (pager == null || pager.getCurrentItem() >= getChildCount()) {
            return;
        }
        View tab = getChildAt(pager.getCurrentItem());
        // The bar spans the current tab's left and right edges and fills the bottom
        // indicatorHeight pixels of the strip.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
