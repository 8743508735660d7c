/*
 * Stand-in for Google Play Services internals: ParcelHelper under another package name; the
 * app.ipc.protocol.ParcelHelper stand-in does the job.
 */
package app.auth.play.services.ipc.transaction;

public class ParcelHelper extends app.ipc.protocol.ParcelHelper {
}
