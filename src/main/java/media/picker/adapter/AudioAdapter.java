/*
 * Shows audio rows from a media cursor in a RecyclerView, each with title, artist, album,
 * album-art thumbnail, a selection marker and a play button. The base adapter moves the cursor to
 * a row and calls bindView, which passes it to AudioViewHolder.bind. That method reads fixed
 * column indexes, loads art through Glide and records each path with the id it was bound to. When
 * a new cursor is swapped in, markChangedIds uses that record to find paths that now carry a
 * different id and gives those ids a fresh Glide signature before the base swap runs. Clicks are
 * forwarded to the SelectionListener held by the base class.
 */
package media.picker.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import media.picker.core.Attrs;
import media.picker.core.DrawableRes;
import media.picker.core.IdResources;
import media.picker.core.LayoutResources;
import media.picker.core.PickerStrings;

import com.galvolix.mediapicker.util.FormatUtils;

import java.util.HashMap;
import java.util.Map;

public class AudioAdapter extends SelectableCursorAdapter<AudioAdapter.AudioViewHolder> {
    /**
     * Art for one album is this URI with the album id appended as its last path segment; for
     * example, album id 12 is added as the segment 12.
     */
    private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    /**
     * Maps an item id to the string used as its Glide signature. An id keeps its value across
     * binds until markChangedIds replaces it, so its art stays cached under the same key.
     */
    private Map<Long, String> idTimestamps = new HashMap();
    /**
     * Holds the last id bound for each file path. It is filled in bind and read by markChangedIds
     * on the next swapCursor.
     */
    private Map<String, Long> pathToId = new HashMap();
    /**
     * Drawable used for placeholder, error and fallback art; a value of 0 makes bind use the
     * default audio icon instead.
     */
    private int placeholderRes;

    public AudioAdapter(Context context, Cursor cursor, int placeholderRes) {
        super(context, cursor);
        this.placeholderRes = placeholderRes;
    }

    class AudioViewHolder extends RecyclerView.ViewHolder {
        FrameLayout activeIndicator;
        TextView album;
        TextView artist;
        ImageView icon;
        ImageView playIcon;
        FrameLayout playButton;
        TextView title;
        View view;

        AudioViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.icon = (ImageView) itemView.findViewById(IdResources.photo);
            this.playIcon = (ImageView) itemView.findViewById(IdResources.ic_play);
            this.title = (TextView) itemView.findViewById(IdResources.tv_audio_title);
            this.artist = (TextView) itemView.findViewById(IdResources.tv_audio_artist);
            this.album = (TextView) itemView.findViewById(IdResources.tv_audio_album);
            this.playButton = (FrameLayout) itemView.findViewById(IdResources.play);
            this.activeIndicator = (FrameLayout) itemView.findViewById(IdResources.mpick_active);
        }

        /**
         * Does nothing on a null cursor. Columns are read by index, so the cursor's projection
         * must put the title at 0, path at 1, artist at 2, album at 3, album id at 4 and the item
         * id at 9.
         */
        void bind(Cursor cursor) {
            if (cursor != null) {
                String titleText = cursor.getString(0);
                String artistText = cursor.getString(2);
                String albumText = cursor.getString(3);
                String path = cursor.getString(1);
                long id = cursor.getLong(9);
                // An empty or null title falls back to the file name from the path, without its
                // extension.
                if (TextUtils.isEmpty(titleText)) {
                    titleText = FormatUtils.getFileNameWithoutExtension(path);
                }
                // A tag stored as the literal "<unknown>" is shown as the localized unknown text.
                // A null or empty artist or album is shown as it is.
                if (TextUtils.equals("<unknown>", artistText)) {
                    artistText = AudioAdapter.this.getContext().getString(PickerStrings.mpick_unknown);
                }
                if (TextUtils.equals("<unknown>", albumText)) {
                    albumText = AudioAdapter.this.getContext().getString(PickerStrings.mpick_unknown);
                }
                this.title.setText(titleText);
                this.artist.setText(artistText);
                this.album.setText(albumText);
                long albumId = cursor.getLong(4);
                // The first bind of an id creates its signature from System.nanoTime(). Later
                // binds reuse that value, so Glide can serve the art from its memory cache.
                if (!AudioAdapter.this.idTimestamps.containsKey(Long.valueOf(id))) {
                    AudioAdapter.this.idTimestamps.put(Long.valueOf(id), String.valueOf(System.nanoTime()));
                }
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout is the
                // same whether or not the item is selected.
                if (AudioAdapter.this.isSelected(id)) {
                    this.activeIndicator.setVisibility(View.VISIBLE);
                } else {
                    this.activeIndicator.setVisibility(View.INVISIBLE);
                }
                // Art is requested and the path recorded only when a path is present.
                if (!TextUtils.isEmpty(path)) {
                    int placeholder = AudioAdapter.this.placeholderRes != 0 ? AudioAdapter.this.placeholderRes : DrawableRes.mpick_audio_icon;
                    RequestBuilder<Drawable> request = Glide.with(AudioAdapter.this.getContext())
                            .load(ContentUris.withAppendedId(AudioAdapter.albumArtUri, albumId));
                    // The same drawable is shown while loading, when the load fails and when the
                    // model is null.
                    request.placeholder(placeholder);
                    request.error(placeholder);
                    request.fallback(placeholder);
                    // Nothing is written to Glide's disk cache, so art that has left the memory
                    // cache is decoded again from the content URI.
                    request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    // The per-id timestamp keys the image, so a changed file loads a fresh thumbnail.
                    request.signature(new ObjectKey(AudioAdapter.this.idTimestamps.get(Long.valueOf(id))));
                    request.into(this.icon);
                    // Records the id this path was shown with, so a later cursor that lists the
                    // same path under another id is caught by markChangedIds.
                    AudioAdapter.this.pathToId.put(path, Long.valueOf(id));
                }
                // SRC_ATOP tints the icon's opaque pixels with the configured color and keeps its
                // shape.
                this.playIcon.setColorFilter(ContextCompat.getColor(AudioAdapter.this.getContext(), Attrs.mpick_ic_play_color_filter), PorterDuff.Mode.SRC_ATOP);
                // Listeners are reattached on each bind, and getAdapterPosition() is read at click time rather
                // than at bind time.
                this.view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        SelectionListener listener = AudioAdapter.this.getListener();
                        if (listener != null) {
                            // getAdapterPosition() can be NO_POSITION (-1) while the holder is
                            // being removed; the listener receives that value unchanged.
                            listener.onItemClick(AudioViewHolder.this.view, AudioViewHolder.this.getAdapterPosition());
                        }
                    }
                });
                this.view.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        SelectionListener listener = AudioAdapter.this.getListener();
                        // Returning true consumes the long press, so no click follows. It returns
                        // false when there is no listener or the listener declines.
                        if (listener == null || !listener.onItemLongClick(AudioViewHolder.this.view, AudioViewHolder.this.getAdapterPosition())) {
                            return false;
                        }
                        return true;
                    }
                });
                this.playButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        SelectionListener listener = AudioAdapter.this.getListener();
                        if (listener != null) {
                            // The whole row view, not the play button, is passed to the listener.
                            listener.onPlayClick(AudioViewHolder.this.view, AudioViewHolder.this.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bindView(AudioViewHolder audioViewHolder, Cursor cursor) {
        // Binding is skipped when the context is an Activity that is finishing, so no Glide
        // request is started for it. With any other context, binding always runs.
        if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
            audioViewHolder.bind(cursor);
        }
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.mpick_audio_item, viewGroup, false);
        AudioViewHolder audioViewHolder = new AudioViewHolder(inflate);
        // The holder is stored as the view's tag, so code that holds only the view can reach it.
        inflate.setTag(audioViewHolder);
        return audioViewHolder;
    }

    // Gives a new timestamp to ids whose path was last seen with another id.
    private boolean markChangedIds(Cursor cursor) {
        boolean changed = false;
        // Walks the whole new cursor from its first row and leaves it past the end. This is fine
        // because the base adapter moves to a position before every read. Example: a path bound
        // earlier with id 5 now appears with id 7, so id 7 gets a fresh timestamp and the method
        // returns true.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(9);
                String path = cursor.getString(1);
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
        // The scan runs on the new cursor before the base class registers it, so the timestamps
        // are already updated when the rows rebind.
        if (markChangedIds(cursor)) {
            notifyDataSetChanged();
        }
        return super.swapCursor(cursor);
    }
}
