/*
 * Stand-in for Glide's DiskCacheStrategy under its obfuscated name (break_.instanceof_.instanceof_.extends_.const_.COn),
 * over the plain Glide stand-in.
 */
package break_.instanceof_.instanceof_.extends_.const_;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum COn {
    NONE(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy strategy;

    COn(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
