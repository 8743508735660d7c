/*
 * Base activity that installs a layout's toolbar as the support action bar each time a layout id
 * is set, giving it the default title and no extra start inset. Subclasses decide whether an
 * options menu appears by overriding shouldCreateOptionsMenu.
 */
package com.galvolix.videoplayer.player;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import break_.new_.resourceids.StringIds;
import lib.player.resourceids.ViewIds;

public class ToolbarPlayerActivity extends AppCompatActivity {

    Toolbar toolbar;

    private void setupToolbar() {
        toolbar.setTitle(getString(StringIds.vp_title));
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Returns false, so no options menu is shown unless a subclass overrides this.
     */
    public boolean shouldCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return shouldCreateOptionsMenu(menu);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        toolbar = findViewById(ViewIds.toolbar);
        setupToolbar();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
