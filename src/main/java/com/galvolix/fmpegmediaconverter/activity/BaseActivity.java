package com.galvolix.fmpegmediaconverter.activity;

import android.view.Menu;

/**
 * The app's toolbar screen, with the converter's name for the menu hook.
 */
public abstract class BaseActivity extends com.lannoza.echosoundeffects.activity.BaseActivity {

    @Override
    public boolean inflateMenu(Menu menu) {
        return populateMenu(menu);
    }

    public boolean populateMenu(Menu menu) {
        return false;
    }

    /**
     * Rebuilds the toolbar menu, whose action follows the queue state.
     */
    public void refreshQueueState() {
        invalidateOptionsMenu();
    }
}
