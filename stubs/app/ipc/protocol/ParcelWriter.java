/*
 * Stand-in for Google Play Services internals: ParcelWriter is ParcelHelper under another name; the
 * ParcelHelper stand-in does the job.
 */
package app.ipc.protocol;

public class ParcelWriter extends ParcelHelper {
}
