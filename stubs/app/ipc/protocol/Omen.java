/*
 * Stand-in for Google Play Services internals: Omen, a protobuf-nano message (ProtoRecord field 3). Plain, compiles only.
 */
package app.ipc.protocol;

public final class Omen extends ExtendableMessage<Omen> {
    public static Omen[] emptyArray() {
        return new Omen[0];
    }
}
