/*
 * Stand-in for Google Play Services internals: Internal, protobuf-lite checks; checkNotNull hands on to the Preconditions stand-in. Plain, compiles only.
 */
package app.ipc.protocol;

import com.google.android.gms.common.internal.Preconditions;

final class Internal {
    static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference, null);
    }
}
