/*
 * Stand-in for butterknife.internal.DebouncingOnClickListener (ButterKnife view binding library). The first
 * commit holds its body as butterknife.new_.COn, whose hook instanceof__2 is doClick.
 */
package butterknife.internal;

import android.view.View;

import butterknife.new_.COn;

public abstract class DebouncingOnClickListener extends COn {

    @Override
    public final void instanceof__2(View v) {
        doClick(v);
    }

    public abstract void doClick(View v);
}
