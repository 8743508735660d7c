/*
 * Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat) over the framework ActionBar.
 * this__2 is an obfuscated boolean display-option setter; the player calls it with false while it
 * keeps its own title and up arrow, so it stands for setDisplayShowHomeEnabled.
 */
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void this__2(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
