/*
 * Stand-in for Google Play Services internals: Header, a protobuf-nano message (Batch field 2). Plain, compiles only.
 */
package app.ipc.protocol;

public final class Header extends BaseMessage<Header> {
    public static Header[] emptyArray() {
        return new Header[0];
    }
}
