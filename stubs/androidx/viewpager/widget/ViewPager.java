/*
 * Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager): shows one page of its adapter at a
 * time and turns the page on a horizontal fling. Pages within the offscreen limit of the current one are
 * made and then kept.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final List<Object> pages = new ArrayList<>();
    private final GestureDetector swipe;
    private PagerAdapter adapter;
    private int current;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling turns a page here; AndroidX also turns pages by
                // dragging.
                if (Math.abs(velocityX) <= 2 * Math.abs(velocityY)) return false;
                setCurrentItem(current + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Items out of range are ignored here, where AndroidX clamps them to the first or last
        // page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) return;
        current = item;
        populate();
        // onPageScrollStateChanged is never sent here, and onPageScrolled comes only once with
        // zero offset, unlike AndroidX.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null || adapter.getCount() == 0) return;
        int count = adapter.getCount();
        while (pages.size() < count) pages.add(null);
        int last = Math.min(count - 1, current + offscreenPageLimit);
        for (int i = Math.max(0, current - offscreenPageLimit); i <= last; i++) {
            if (pages.get(i) == null) pages.set(i, adapter.instantiateItem(this, i));
        }
        adapter.setPrimaryItem(this, current, pages.get(current));
        showCurrent();
    }

    private void showCurrent() {
        Object page = adapter == null || current >= pages.size() ? null : pages.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Other pages are hidden here, not laid out beside the current one as in AndroidX.
            child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipe.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
