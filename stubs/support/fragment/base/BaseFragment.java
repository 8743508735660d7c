/*
 * Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment) under the second name the app uses;
 * the one implementation is support.fragment.pager.BaseFragment.
 */
package support.fragment.base;

public class BaseFragment extends support.fragment.pager.BaseFragment {
}
