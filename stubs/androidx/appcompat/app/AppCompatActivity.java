/*
 * Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): the framework Activity,
 * with the support action bar handed to the framework's toolbar action bar. The theme must have no window
 * action bar. It hosts fragments and loaders, hands activity results and the options menu on to its
 * fragments, and starts action modes.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import support.action.mode.MediaActionMode;
import support.fragment.pager.FragmentManager2;
import support.loader.app.LoaderManagerCompat;

public class AppCompatActivity extends Activity {

    private ActionBar supportActionBar;
    private FragmentManager2 fragments;
    private LoaderManagerCompat loaders;

    /**
     * Unlike AppCompat, which wraps the toolbar in its own action bar, this hands it to the
     * framework's setActionBar and drops the cached wrapper, so the next getSupportActionBar wraps
     * the new bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }

    public FragmentManager2 getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager2(this);
        return fragments;
    }

    public LoaderManagerCompat getSupportLoaderManager() {
        if (loaders == null) loaders = new LoaderManagerCompat(this);
        return loaders;
    }

    /**
     * Gives the app's MediaActionMode, not AppCompat's ActionMode.
     */
    public MediaActionMode startSupportActionMode(MediaActionMode.ActionModeCallback callback) {
        return MediaActionMode.start(this, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragments == null || !fragments.dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL && fragments != null) {
            show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL && fragments != null) {
            show |= fragments.dispatchPrepareOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item) || featureId == Window.FEATURE_OPTIONS_PANEL
                && fragments != null && fragments.dispatchOptionsItemSelected(item);
    }
}
