/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView), with only the members the app
 * calls: a ScrollView that makes one ViewHolder per adapter item and lays the item views out in the layout
 * manager's columns, with the item decorations' offsets and drawing. No recycling and no animations.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private final Items items;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new Items(context);
        // Item views live in this inner group, so the RecyclerView's own getChildCount and
        // getChildAt see only that group, unlike the library, where they return the item views.
        super.addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Empty body: the library uses this flag to skip a full relayout when adapter changes cannot
     * change the view's size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        items.requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.host = this;
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Scrolls until the item's top is at the top of the view, here and in smoothScrollToPosition,
     * where the library's linear manager scrolls only as far as needed to make the item visible.
     */
    public void scrollToPosition(int position) {
        View child = items.getChildAt(position);
        if (child != null) {
            scrollTo(0, child.getTop());
        }
    }

    public void smoothScrollToPosition(int position) {
        View child = items.getChildAt(position);
        if (child != null) {
            smoothScrollTo(0, child.getTop());
        }
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        if (decorations.remove(decoration)) {
            items.requestLayout();
            items.invalidate();
        }
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        items.requestLayout();
        items.invalidate();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    ViewGroup getItems() {
        return items;
    }

    @SuppressWarnings("unchecked")
    void populate() {
        items.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            items.addView(holder.itemView, params != null ? params
                    : new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The item views, in rows of the layout manager's span count. */
    private class Items extends ViewGroup {

        private Rect[] offsets = new Rect[0];

        Items(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        private int spanCount() {
            return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int span = spanCount();
            int cell = width / span;
            int height = 0;
            int rowHeight = 0;
            offsets = new Rect[getChildCount()];
            for (int i = 0; layoutManager != null && i < getChildCount(); i++) {
                View child = getChildAt(i);
                Rect rect = new Rect();
                for (ItemDecoration decoration : decorations) {
                    Rect one = new Rect();
                    decoration.getItemOffsets(one, child, RecyclerView.this, state);
                    rect.left += one.left;
                    rect.top += one.top;
                    rect.right += one.right;
                    rect.bottom += one.bottom;
                }
                offsets[i] = rect;
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                                rect.left + rect.right, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                rect.top + rect.bottom, lp.height));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + rect.top + rect.bottom);
                if (i % span == span - 1 || i == getChildCount() - 1) {
                    height += rowHeight;
                    rowHeight = 0;
                }
            }
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int span = spanCount();
            int cell = (r - l) / span;
            int top = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount() && i < offsets.length; i++) {
                View child = getChildAt(i);
                Rect rect = offsets[i];
                int left = (i % span) * cell + rect.left;
                child.layout(left, top + rect.top, left + child.getMeasuredWidth(),
                        top + rect.top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + rect.top + rect.bottom);
                if (i % span == span - 1) {
                    top += rowHeight;
                    rowHeight = 0;
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (ItemDecoration decoration : decorations) {
                decoration.onDraw(canvas, RecyclerView.this, state);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView host;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (host != null) {
                host.populate();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
