/*
 * Stand-in for Google Play Services internals: ParcelHelper under another package name; the
 * app.ipc.protocol.ParcelHelper stand-in does the job.
 */
package app.support.gms.base.ipc.protocol;

public class ParcelHelper extends app.ipc.protocol.ParcelHelper {
}
