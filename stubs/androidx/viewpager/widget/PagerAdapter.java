/*
 * Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX ViewPager): the pages a ViewPager shows.
 */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;

    public abstract int getCount();

    /**
     * Unlike AndroidX, where an instantiateItem that is not overridden throws at run time, this
     * stub makes it abstract.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
