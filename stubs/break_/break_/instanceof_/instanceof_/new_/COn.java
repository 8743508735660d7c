/*
 * Stand-in for Google Play Services internals: new_.COn, a connection result (ConnectionResult) handed
 * to connection-failed listeners. Used by the ads internals. Plain, compiles only.
 */
package break_.break_.instanceof_.instanceof_.new_;

public class COn {
}
