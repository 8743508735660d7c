package butterknife.new_;

import android.view.View;

public abstract class COn implements View.OnClickListener {
    /**
     * Static, so one accepted click blocks every COn listener, not just the clicked view.
     */
    static boolean new__2 = true;

    private static final Runnable break__2 = () -> new__2 = true;

    // Ignores further clicks until the posted runnable enables them again.
    @Override
    public final void onClick(View view) {
        if (new__2) {
            new__2 = false;
            // Posted before the handler runs, so clicks are enabled again only once the queue
            // reaches this runnable.
            view.post(break__2);
            instanceof__2(view);
        }
    }

    public abstract void instanceof__2(View v);
}
