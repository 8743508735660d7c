/*
 * Stand-in for com.bumptech.glide.RequestBuilder (Glide): into(ImageView) shows the placeholder, then
 * decodes the Uri through the ContentResolver on the calling thread and shows the picture, or the
 * error drawable when it cannot be read; a null Uri shows the fallback. No cache is kept.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class RequestBuilder<T> {

    private final Context context;
    private final Uri uri;
    private int placeholderId;
    private int errorId;
    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private int fallbackId;
    private Drawable fallbackDrawable;
    private boolean centerCrop;

    RequestBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestBuilder<T> placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        return this;
    }

    public RequestBuilder<T> error(Drawable drawable) {
        errorDrawable = drawable;
        return this;
    }

    public RequestBuilder<T> fallback(int resourceId) {
        fallbackId = resourceId;
        return this;
    }

    public RequestBuilder<T> fallback(Drawable drawable) {
        fallbackDrawable = drawable;
        return this;
    }

    public RequestBuilder<T> signature(ObjectKey signature) {
        return this;
    }

    /**
     * Only sets the ImageView scale type, and only once a picture decodes; Glide instead crops the
     * bitmap itself with a CenterCrop transformation.
     */
    public RequestBuilder<T> centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        // With no fallback set, a null Uri clears the view here, whereas Glide shows the error
        // drawable, then the placeholder.
        if (uri == null) {
            if (fallbackId != 0) view.setImageResource(fallbackId);
            else view.setImageDrawable(fallbackDrawable);
            return;
        }
        if (placeholderId != 0) view.setImageResource(placeholderId);
        else if (placeholderDrawable != null) view.setImageDrawable(placeholderDrawable);
        Drawable drawable = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            drawable = Drawable.createFromStream(in, uri.toString());
        } catch (Exception e) {
            // unreadable: the error drawable shows
        }
        if (drawable != null) {
            if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageDrawable(drawable);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        } else if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }
}
