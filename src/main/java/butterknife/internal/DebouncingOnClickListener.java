package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Static, so one accepted click blocks every DebouncingOnClickListener, not just the clicked view.
     */
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    // Ignores further clicks until the posted runnable enables them again.
    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            // Posted before the handler runs, so clicks are enabled again only once the queue
            // reaches this runnable.
            view.post(ENABLE_AGAIN);
            doClick(view);
        }
    }

    public abstract void doClick(View v);
}
