/*
 * Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment), renamed in this app: the framework Fragment.
 */
package ui.fragment.base;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
