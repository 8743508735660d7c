/*
 * Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX Fragment), renamed in this app: each
 * page is a fragment added to the pager through the activity's FragmentManager2; only the shown page
 * takes part in the options menu.
 */
package support.fragment.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePageAdapter extends PagerAdapter {

    private final FragmentManager2 manager;
    private BaseFragment primary;

    public BasePageAdapter(FragmentManager2 manager) {
        this.manager = manager;
    }

    public abstract BaseFragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = getItem(position);
        if (fragment != primary) fragment.setMenuVisibility(false);
        manager.add(container, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        if (fragment == primary) return;
        if (primary != null) primary.setMenuVisibility(false);
        if (fragment != null) fragment.setMenuVisibility(true);
        primary = fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).getView() == view;
    }
}
