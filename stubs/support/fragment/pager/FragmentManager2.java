/*
 * Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment), renamed in this app: the
 * activity's fragments. It moves them along with the activity's lifecycle (views are made once the
 * activity starts), routes activity results back to the fragment that asked (its index in the upper
 * 16 bits of the request code) and lets fragments take part in the options menu.
 */
package support.fragment.pager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves each added fragment one state at a time in response to ActivityLifecycleCallbacks, not
 * calls from the activity, and keeps its own state so that later additions catch up. Unlike the
 * AndroidX FragmentManager, it saves and restores no fragment state and calls no onStart,
 * onResume, onDestroy or onDetach. It makes views only when the activity starts, not when the
 * activity is created.
 */
public class FragmentManager2 {

    private final AppCompatActivity activity;
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * A fragment added before onActivityStarted reaches only CREATED: it gets onAttach and
     * onCreate but no view until the activity starts.
     */
    private int state = BaseFragment.CREATED;

    public FragmentManager2(final AppCompatActivity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) moveAll(BaseFragment.STARTED);
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) moveAll(BaseFragment.RESUMED);
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) moveAll(BaseFragment.STARTED);
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) moveAll(BaseFragment.ACTIVITY_CREATED);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) return;
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                moveAll(BaseFragment.INITIALIZING);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }

    /**
     * Adds the fragment, its view to go into container, and brings it to the activity's state.
     */
    void add(ViewGroup container, BaseFragment fragment) {
        if (fragments.contains(fragment)) return;
        fragments.add(fragment);
        fragment.manager = this;
        fragment.container = container;
        moveTo(fragment, state);
    }

    int requestCodeFor(BaseFragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        return ((fragments.indexOf(fragment) + 1) << 16) + requestCode;
    }

    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index < 0 || index >= fragments.size()) return false;
        fragments.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
        return true;
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (BaseFragment f : fragments) {
            if (hasMenu(f)) {
                f.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (BaseFragment f : fragments) {
            if (hasMenu(f)) {
                f.onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show;
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (BaseFragment f : fragments) {
            if (hasMenu(f) && f.onOptionsItemSelected(item)) return true;
        }
        return false;
    }

    private static boolean hasMenu(BaseFragment f) {
        return f.hasOptionsMenu && f.menuVisible && f.state >= BaseFragment.CREATED;
    }

    private void moveAll(int target) {
        state = target;
        for (BaseFragment f : new ArrayList<>(fragments)) moveTo(f, target);
    }

    private void moveTo(BaseFragment f, int target) {
        while (f.state < target) {
            f.state++;
            if (f.state == BaseFragment.CREATED) {
                f.activity = activity;
                f.onAttach(activity);
                f.onCreate(null);
            } else if (f.state == BaseFragment.ACTIVITY_CREATED) {
                f.view = f.onCreateView(LayoutInflater.from(activity), f.container, null);
                if (f.view != null) f.container.addView(f.view);
                f.onActivityCreated(null);
            }
        }
        while (f.state > target) {
            if (f.state == BaseFragment.RESUMED) {
                f.onPause();
            } else if (f.state == BaseFragment.STARTED) {
                f.onStop();
            } else if (f.state == BaseFragment.ACTIVITY_CREATED) {
                f.onDestroyView();
                if (f.view != null) f.container.removeView(f.view);
                f.view = null;
            } else if (f.state == BaseFragment.CREATED) {
                f.activity = null;
            }
            f.state--;
        }
    }
}
