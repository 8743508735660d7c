/*
 * Base for the app's activities: setting a layout also installs its toolbar as the action bar,
 * titled with the app name. Subclasses supply menus through inflateMenu instead of
 * onCreateOptionsMenu.
 */
package com.lannoza.echosoundeffects.activity;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lannoza.echosoundeffects.R;

public abstract class BaseActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    public void setContentView(int resourceId) {
        super.setContentView(resourceId);
        // Every layout passed here needs a Toolbar with id toolbar; otherwise toolbar is null and
        // setupToolbar throws.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return inflateMenu(menu);
    }

    public boolean inflateMenu(Menu menu) {
        return false;
    }

    @Override
    public void setTitle(int resTitle) {
        if (toolbar != null)
            toolbar.setTitle(getString(resTitle));
    }
}
