/*
 * Stand-in for Google Play Services internals: Point, a protobuf-nano message (ProtoRecord field 2). Plain, compiles only.
 */
package app.ipc.protocol;

public final class Point extends ExtendableMessage<Point> {
    public static Point[] emptyArray() {
        return new Point[0];
    }
}
