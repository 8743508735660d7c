/*
 * Stand-in for Google Play Services' ConnectionResult (obfuscated as break_.break_.instanceof_.instanceof_.new_.COn):
 * a plain stand-in that only lets the first commit's AdMob internals compile (they are never run).
 */
package break_.break_.instanceof_.instanceof_.new_;

public class COn {
}
