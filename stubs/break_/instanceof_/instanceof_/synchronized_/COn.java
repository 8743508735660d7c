/*
 * Stand-in for Glide's ObjectKey signature under its obfuscated name (break_.instanceof_.instanceof_.synchronized_.COn):
 * the object a cached picture would be keyed by; the stand-in keeps no cache.
 */
package break_.instanceof_.instanceof_.synchronized_;

public class COn {

    public COn(Object key) {
    }
}
