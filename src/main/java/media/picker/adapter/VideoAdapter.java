/*
 * Shows video items from a media cursor as either a one-column list or a two-column grid, each
 * with thumbnail, title, size, duration, a selection marker and a play area. applyLayoutType sets
 * layoutType, replaces the layout manager and item decoration, and attaches the adapter again.
 * onCreateViewHolder then inflates the grid or list item layout according to layoutType.
 * VideoViewHolder.bind reads fixed column indexes, loads the thumbnail from the file path through
 * Glide and records each path with the id it was bound to. swapCursor uses that record to give a
 * new Glide signature to any id now listed under a known path, then hands the cursor to the base
 * class.
 */
package media.picker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import media.picker.core.Attrs;
import media.picker.core.DrawableRes;
import media.picker.core.IdResources;
import media.picker.core.LayoutResources;

import com.galvolix.mediapicker.util.FormatUtils;
import com.galvolix.mediapicker.util.LinearLayoutManagerWithSmoothScroller;
import com.galvolix.mediapicker.view.widget.GridSpacingItemDecoration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoAdapter extends SelectableCursorAdapter<VideoAdapter.VideoViewHolder> {
    /**
     * Created on the first switch to grid and reused afterwards; it is removed again when the list
     * is chosen.
     */
    private GridSpacingItemDecoration gridSpacingDecoration;
    /**
     * Created with the divider drawable on the first switch to list and reused afterwards.
     */
    private DividerItemDecoration dividerDecoration;
    /**
     * Stays -1 until applyLayoutType accepts a type. Any value other than 1 inflates the list item
     * layout.
     */
    private int layoutType = -1;
    /**
     * Keyed by item id; the stored nanoTime string is the Glide signature for that id's thumbnail.
     */
    private Map<Long, String> idTimestamps = new HashMap();
    /**
     * Holds the last id bound for each file path, read by markChangedIds.
     */
    private Map<String, Long> pathToId = new HashMap();


    public VideoAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }


    private int dpToPx(int dp) {
        // For example, 10 dp at density 2.0 gives 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getContext().getResources().getDisplayMetrics()));
    }


    public void applyLayoutType(RecyclerView recyclerView, int type) {
        // Only types 0 and 1 are accepted. Type picks both the new manager and the item layout.
        if ((type != 0 && type != 1) || recyclerView == null) {
            return;
        }

        layoutType = type;

        // Typed as LinearLayoutManager because GridLayoutManager extends it, so both branches can
        // share the variable and getOrientation().
        LinearLayoutManager layoutManager;

        RecyclerView.ItemDecoration decoration;
        // Type 1 uses the grid; type 0 uses the linear list.
        if (type == 1) {
            // The grid has 2 spans, and the spacing decoration is built with the same count of 2.
            layoutManager = new GridLayoutManager(getContext(), 2);
            if (gridSpacingDecoration == null) {
                gridSpacingDecoration = new GridSpacingItemDecoration(2, dpToPx(10), true);
            }
            // The other mode's decoration is removed, so repeated switches never stack both
            // decorations.
            recyclerView.removeItemDecoration(dividerDecoration);
            decoration = gridSpacingDecoration;

        } else {
            layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext().getApplicationContext());
            if (dividerDecoration == null) {
                // The divider follows the linear manager's orientation. If the drawable resolves
                // to null, the decoration keeps its default divider.
                dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
                Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableRes.mpick_inset_video_divider);
                if (drawable != null) {
                    dividerDecoration.setDrawable(drawable);
                }
            }
            recyclerView.removeItemDecoration(gridSpacingDecoration);
            decoration = dividerDecoration;
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        // Attaching the adapter again makes the RecyclerView drop its current item views and
        // pooled holders. New holders are then inflated with the layout chosen by layoutType.
        recyclerView.setAdapter(this);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        FrameLayout activeIndicator;
        FrameLayout playArea;
        ImageView playIcon;
        TextView durationText;
        TextView sizeText;
        TextView titleText;
        ImageView thumbnail;

        View root;


        VideoViewHolder(View root) {
            super(root);
            this.root = root;

            this.sizeText = (TextView) root.findViewById(IdResources.video_size);
            this.durationText = (TextView) root.findViewById(IdResources.video_duration);
            this.titleText = (TextView) root.findViewById(IdResources.video_title);
            this.thumbnail = (ImageView) root.findViewById(IdResources.photo);
            this.playArea = (FrameLayout) root.findViewById(IdResources.play);
            this.playIcon = (ImageView) root.findViewById(IdResources.ic_play);
            this.activeIndicator = (FrameLayout) root.findViewById(IdResources.mpick_active);

            // 70 out of 255 leaves the background about 27% opaque. getBackground() must not be
            // null, so both item layouts need a background on the duration view.
            durationText.getBackground().setAlpha(70);
        }

        /**
         * Columns are read by index: title at 0, path at 4, size at 6, duration at 7 and the item
         * id at 9. The cursor's projection must match.
         */
        void bind(Cursor cursor) {
            long id = cursor.getLong(9);
            long size = cursor.getLong(6);
            long duration = cursor.getLong(7);
            String title = cursor.getString(0);
            String path = cursor.getString(4);
            // An empty or null title falls back to the file name without its extension.
            if (TextUtils.isEmpty(title)) {
                title = FormatUtils.getFileNameWithoutExtension(path);
            }
            sizeText.setText(FormatUtils.formatFileSize(size));
            durationText.setText(FormatUtils.formatDuration(duration));
            titleText.setText(title);
            if (isSelected(id)) {
                activeIndicator.setVisibility(View.VISIBLE);
            } else {
                activeIndicator.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(path)) {
                // The signature is created on the first bind of an id with a path and reused after
                // that, so repeated binds can use Glide's memory cache.
                if (!idTimestamps.containsKey(id)) {
                    idTimestamps.put(id, String.valueOf(System.nanoTime()));
                }

                RequestBuilder<Drawable> request = Glide.with(getContext())
                        .load(Uri.fromFile(new File(path)));
                // Null placeholder, error and fallback drawables leave the view empty while
                // loading and when the load fails.
                request.placeholder(null);
                request.error(null);
                request.fallback(null);
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                // The per-id timestamp keys the image, so a changed file loads a fresh thumbnail.
                request.signature(new ObjectKey(idTimestamps.get(id)));
                request.into(thumbnail);
                // Records the id this path was shown with, for markChangedIds on the next
                // swapCursor.
                pathToId.put(path, id);
            }
            root.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    SelectionListener listener = getListener();
                    if (listener != null) {
                        // The position is read at click time and may be NO_POSITION (-1) while the
                        // holder is being removed.
                        listener.onItemClick(root, getAdapterPosition());
                    }
                }
            });

            root.setOnLongClickListener(new View.OnLongClickListener() {

                public boolean onLongClick(View view) {
                    SelectionListener listener = getListener();
                    // Returning true consumes the long press; with no listener it returns false.
                    if (listener == null || !listener.onItemLongClick(root, getAdapterPosition())) {
                        return false;
                    }
                    return true;
                }
            });
            playArea.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    SelectionListener listener = getListener();
                    if (listener != null) {
                        // The row view, not the play area, is passed to the listener.
                        listener.onPlayClick(root, getAdapterPosition());
                    }
                }
            });
            // SRC_ATOP tints the play icon's opaque pixels with the configured color.
            playIcon.setColorFilter(ContextCompat.getColor(getContext(), Attrs.mpick_ic_play_color_filter), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void bindView(VideoViewHolder videoViewHolder, Cursor cursor) {
        // Passes straight to the holder; the base adapter has already moved the cursor to the row.
        videoViewHolder.bind(cursor);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutType == 1 ? LayoutResources.mpick_grid_video_item : LayoutResources.mpick_video_item, viewGroup, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(inflate);
        // The holder is kept as the view's tag, so it can be reached from the view.
        inflate.setTag(videoViewHolder);
        return videoViewHolder;
    }

    // Gives a new timestamp to ids whose path was last seen with another id.
    private boolean markChangedIds(Cursor cursor) {
        boolean changed = false;
        // Scans every row of the new cursor, reading the path from column 4. Example: a path last
        // bound with id 3 that is now listed with id 8 gives id 8 a new timestamp, and the method
        // returns true.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(9);
                String path = cursor.getString(4);
                if (this.pathToId.containsKey(path) && this.pathToId.get(path).longValue() != id) {
                    this.idTimestamps.put(Long.valueOf(id), String.valueOf(System.nanoTime()));
                    changed = true;
                }
            } while (cursor.moveToNext());
        }
        return changed;
    }


    @Override
    public Cursor swapCursor(Cursor cursor) {
        // The scan runs before the base swap registers the cursor and refreshes the list, so the
        // new timestamps are in place when the rows rebind.
        if (markChangedIds(cursor)) {
            notifyDataSetChanged();
        }
        return super.swapCursor(cursor);
    }
}
