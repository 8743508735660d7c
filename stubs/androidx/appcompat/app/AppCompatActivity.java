/*
 * Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): the framework Activity,
 * with the support action bar handed to the framework's toolbar action bar. import_ is the
 * obfuscated name of getSupportActionBar. The theme must have no window action bar.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }

    public ActionBar import_() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }
}
