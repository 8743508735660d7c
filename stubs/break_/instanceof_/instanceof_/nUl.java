/*
 * Stand-in for Glide under its obfuscated names (break_.instanceof_.instanceof_.nUl = com.bumptech.glide.Glide),
 * over the plain Glide stand-in: new__2 = with; the object it gives is the request manager, whose
 * instanceof__3 = load.
 */
package break_.instanceof_.instanceof_;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class nUl {

    private final RequestManager manager;

    private nUl(RequestManager manager) {
        this.manager = manager;
    }

    public static nUl new__2(Context context) {
        return new nUl(Glide.with(context));
    }

    public coM1 instanceof__3(Uri uri) {
        return new coM1(manager.load(uri), uri);
    }
}
