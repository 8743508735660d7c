/*
 * Base activity that binds a toolbar as the support action bar each time a layout is set, and
 * routes options-menu creation through an overridable hook.
 */
package com.galvolix.mediapicker.view.activity;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import picker.core.res.IdResources;
import picker.core.res.PickerStrings;

public class ToolbarActivity extends AppCompatActivity {
    Toolbar toolbar;

    private void setupToolbar() {
        toolbar.setTitle(getString(PickerStrings.mpick_title));
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
    }

    /**
     * The default shows no menu; subclasses override this because onCreateOptionsMenu is final.
     */
    public boolean createOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return createOptionsMenu(menu);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout set here needs a view with IdResources.toolbar, because setupToolbar uses it
        // at once.
        toolbar = findViewById(IdResources.toolbar);
        setupToolbar();
    }
}
