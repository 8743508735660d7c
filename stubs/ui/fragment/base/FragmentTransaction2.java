/*
 * Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment), renamed in this app: wraps a
 * framework FragmentTransaction.
 */
package ui.fragment.base;

import android.app.FragmentTransaction;

/**
 * Forwards each call to the wrapped framework transaction, so commits run through the platform
 * FragmentManager rather than the AndroidX one.
 */
public class FragmentTransaction2 {

    private final FragmentTransaction transaction;

    FragmentTransaction2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction2 add(BaseFragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public FragmentTransaction2 remove(BaseFragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public FragmentTransaction2 addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
