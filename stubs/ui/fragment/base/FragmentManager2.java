/*
 * Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment), renamed in this app: wraps an
 * activity's framework FragmentManager.
 */
package ui.fragment.base;

import android.app.Fragment;
import android.app.FragmentManager;

public class FragmentManager2 {

    private final FragmentManager manager;

    public FragmentManager2(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction2 beginTransaction() {
        return new FragmentTransaction2(manager.beginTransaction());
    }

    public BaseFragment findFragmentByTag(String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }
}
