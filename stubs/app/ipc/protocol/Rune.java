/*
 * Stand-in for Google Play Services internals: Rune, a protobuf-nano message (ProtoRecord field 29). Plain, compiles only.
 */
package app.ipc.protocol;

public final class Rune extends ExtendableMessage<Rune> {
    public static Rune[] emptyArray() {
        return new Rune[0];
    }
}
