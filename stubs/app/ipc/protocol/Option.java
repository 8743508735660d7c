/*
 * Stand-in for Google Play Services internals: Option, a protobuf-nano message (Record field 3). Plain, compiles only.
 */
package app.ipc.protocol;

public final class Option extends BaseMessage<Option> {
    public static Option[] emptyArray() {
        return new Option[0];
    }
}
