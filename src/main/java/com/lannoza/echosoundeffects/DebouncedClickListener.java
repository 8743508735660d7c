/*
 * Base click listener that runs onDebouncedClick for one click and ignores further clicks until a
 * reset posted to the view's message queue has run.
 */
package com.lannoza.echosoundeffects;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * This is static, so one click blocks every listener of this type at once.
     */
    static boolean clickAllowed = true;
    private static final Runnable resetClickRunnable = new Runnable() {
        @Override
        public void run() {
            clickAllowed = true;
        }
    };

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (!clickAllowed)
            return;

        // further clicks are ignored until the posted reset has run
        clickAllowed = false;
        view.post(resetClickRunnable);

        onDebouncedClick(view);
    }
}
