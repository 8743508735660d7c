/*
 * Checks how the app starts and what its home screen holds, under Robolectric. launch resolves the
 * launcher intent from the package manager, builds that activity through create, start and resume,
 * then idles the main looper; EffectsActivityTest uses it as its own entry point. The first test
 * prints the visible view tree with print, menu and idName, then checks the toolbar, the ad area,
 * the policy menu item and the exit dialog. The second test cuts the network before launch to see
 * the bottom image take the ad area's place.
 */
package com.lannoza.echosoundeffects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.lannoza.echosoundeffects.MyApp;
import com.lannoza.echosoundeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android does: the manifest's application, then the activity that answers the
 * manifest's MAIN/LAUNCHER intent. The first test prints what the home screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher's tap on the app icon: the MAIN/LAUNCHER activity, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the manifest's MAIN/LAUNCHER activity; with none
        // declared it returns null and the next line throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        // Runs work that creation and resume posted to the main looper before the caller looks at
        // any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        // The manifest's application class must be MyApp, and its trim directory must already
        // exist before any activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(MyApp.trimDir.isDirectory());
        Activity home = launch();
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", launcher activity " + home.getClass().getName() + ". The home screen holds:");
        print(home.getWindow().getDecorView().findViewById(android.R.id.content), "  ");

        assertTrue(home instanceof MainActivity);
        assertEquals(home.getString(R.string.app_name), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertEquals(home.getString(R.string.select_file), ((TextView) home.findViewById(R.id.select_file)).getText());
        // online: the ad stand-in loads nothing, so the placeholder stays and the image keeps its place
        assertEquals(View.VISIBLE, home.findViewById(R.id.native_placeholder).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.bottom_image).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_content)).getChildCount());

        // The policy menu item opens a browser-style ACTION_VIEW intent for the policy page.
        shadowOf(home).clickMenuItem(R.id.policy);
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://www.appmaker.example/privacy-policy.html", policy.getDataString());

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.exit_msg), shadowOf(exit).getMessage());
        // Back shows an exit confirmation: the negative button leaves the home screen running, and
        // the positive one below finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineTheBottomImageTakesTheAdsPlace() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device looks offline; this is set before launch so that
        // creation already sees it.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity home = launch();
        assertEquals(View.GONE, home.findViewById(R.id.native_placeholder).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_image).getVisibility());
    }

    /** One line per shown view: its class, id name and text. */
    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof Toolbar ? " title \"" + ((Toolbar) view).getTitle() + "\", menu " + menu((Toolbar) view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // A toolbar's children are not walked, since its title and menu are already printed on its
        // own line.
        if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Lists the menu item titles, each quoted, comma-separated and inside brackets.
     */
    private static String menu(Toolbar toolbar) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            items.append(i == 0 ? "" : ", ").append('"').append(toolbar.getMenu().getItem(i).getTitle()).append('"');
        }
        return "[" + items + "]";
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }
}
