/*
 * Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX), renamed in this app: a
 * layout around one scrolling child; pulling down while the child is at its top shows a spinner and calls
 * the OnRefreshListener.
 */
package support.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Intercepts a downward move of more than a quarter of pullDistance when no child other than the
 * spinner can scroll up. It then refreshes if the finger lifts at least pullDistance below where
 * it went down. Unlike SwipeRefreshLayout, the spinner does not follow the finger, and
 * setColorSchemeColors uses only the first color.
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar spinner;
    private final int pullDistance;
    private OnRefreshListener listener;
    private float downY;
    private boolean pulling;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        spinner.bringToFront();
    }

    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean childAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child.canScrollVertically(-1)) return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || spinner.getVisibility() == VISIBLE) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > pullDistance / 4f) {
            pulling = childAtTop();
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            pulling = false;
            if (ev.getY() - downY >= pullDistance) {
                setRefreshing(true);
                if (listener != null) listener.onRefresh();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
        }
        return true;
    }
}
