/*
 * Wraps AppCompatActivity so that setting a layout by resource id also finds its toolbar, titles
 * it with the app name and installs it as the action bar. Later title changes go to that toolbar.
 * Titles set before setContentView are dropped because the toolbar is still null.
 */
package com.galvolix.audioeffects.effects.activity;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.StringIds;
import app.resources.ViewIds;

public class BaseEffectActivity2 extends AppCompatActivity {

  Toolbar toolbar;

  private void setupToolbar() {
    toolbar.setTitle(getString(StringIds.app_name));
    toolbar.setContentInsetStartWithNavigation(0);
    setSupportActionBar(toolbar);
  }

  public void setToolbarTitle(String title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  /**
   * Returns false by default, which keeps the options menu from showing. Subclasses override this
   * rather than the final onCreateOptionsMenu.
   */
  public boolean createOptionsMenu(Menu paramMenu) {
    return false;
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu paramMenu) {
    return createOptionsMenu(paramMenu);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    toolbar = findViewById(ViewIds.toolbar);
    setupToolbar();
  }

  @Override
  public void setTitle(int titleId) {
    if (toolbar != null) {
      toolbar.setTitle(getString(titleId));
    }
  }
}
