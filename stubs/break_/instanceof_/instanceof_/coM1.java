/*
 * Stand-in for Glide's RequestBuilder<Drawable> under its obfuscated name (break_.instanceof_.instanceof_.coM1),
 * over the plain Glide stand-in: new__2/new__5 = placeholder, instanceof__2/instanceof__17 = error,
 * break__4/break__5 = fallback (shown for a null Uri), instanceof__19 = diskCacheStrategy,
 * instanceof__20 = signature (the stand-in keeps no cache, so nothing is keyed), instanceof__15 = into.
 */
package break_.instanceof_.instanceof_;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class coM1 {

    private final RequestBuilder<Drawable> request;
    private final Uri uri;
    private int fallbackId;
    private Drawable fallback;

    coM1(RequestBuilder<Drawable> request, Uri uri) {
        this.request = request;
        this.uri = uri;
    }

    public coM1 new__2(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public coM1 instanceof__2(int resourceId) {
        request.error(resourceId);
        return this;
    }

    public coM1 break__4(int resourceId) {
        fallbackId = resourceId;
        return this;
    }

    public coM1 new__5(Drawable drawable) {
        request.placeholder(drawable);
        return this;
    }

    public coM1 instanceof__17(Drawable drawable) {
        request.error(drawable);
        return this;
    }

    public coM1 break__5(Drawable drawable) {
        fallback = drawable;
        return this;
    }

    public coM1 instanceof__19(break_.instanceof_.instanceof_.extends_.const_.COn strategy) {
        request.diskCacheStrategy(strategy.strategy);
        return this;
    }

    public coM1 instanceof__20(break_.instanceof_.instanceof_.synchronized_.COn signature) {
        return this;
    }

    public void instanceof__15(ImageView view) {
        if (uri != null) {
            request.into(view);
        } else if (fallbackId != 0) {
            view.setImageResource(fallbackId);
        } else {
            view.setImageDrawable(fallback);
        }
    }
}
