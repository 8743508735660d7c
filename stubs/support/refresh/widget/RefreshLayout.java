/*
 * Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX) under the second name the
 * app uses; the one implementation is support.refresh.RefreshLayout.
 */
package support.refresh.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RefreshLayout extends support.refresh.RefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
