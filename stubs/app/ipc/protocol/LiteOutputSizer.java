/*
 * Stand-in for Google Play Services internals: LiteOutputSizer, the protobuf-lite size computation (CodedOutputStream) for the one lite field. Plain, compiles only.
 */
package app.ipc.protocol;

public class LiteOutputSizer {
    public static int computeMessageSize(int field, PointMessage value) {
        return 0;
    }
}
