/*
 * Stand-in for Google Play Services' ObjectWrapper (obfuscated as break_.break_.instanceof_.instanceof_.break_.COn;
 * instanceof__5 = wrap): a plain stand-in that only lets the first commit's AdMob internals compile (they are
 * never run).
 */
package break_.break_.instanceof_.instanceof_.break_;

public class COn {

    public static Object instanceof__5(Object object) {
        return null;
    }
}
