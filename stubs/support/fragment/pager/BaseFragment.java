/*
 * Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment), renamed in this app. The activity's
 * FragmentManager2 drives its lifecycle; results of activities it starts come back to it, and it takes
 * part in the options menu once it asks to. setLoaderAutoStart is the obfuscated name of setHasOptionsMenu.
 */
package support.fragment.pager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the state, activity, manager and view that FragmentManager2 sets on it. Unlike the
 * AndroidX Fragment, it has no onStart, onResume, onDestroy or onDetach hooks, and it never checks
 * that overrides call super. Its lifecycle methods always get a null Bundle, because nothing is
 * saved or restored.
 */
public class BaseFragment {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    AppCompatActivity activity;
    FragmentManager2 manager;
    ViewGroup container;
    View view;
    boolean hasOptionsMenu;
    boolean menuVisible = true;
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public boolean isAdded() {
        return activity != null && manager != null;
    }

    public View getView() {
        return view;
    }

    public Resources getResources() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached");
        return activity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (!isAdded()) throw new IllegalStateException("Fragment " + this + " not attached");
        activity.startActivityForResult(intent, manager.requestCodeFor(this, requestCode));
    }

    public void setLoaderAutoStart(boolean hasMenu) {
        if (hasOptionsMenu != hasMenu) {
            hasOptionsMenu = hasMenu;
            if (isAdded()) activity.invalidateOptionsMenu();
        }
    }

    public void setMenuVisibility(boolean visible) {
        if (menuVisible != visible) {
            menuVisible = visible;
            if (hasOptionsMenu && isAdded()) activity.invalidateOptionsMenu();
        }
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
