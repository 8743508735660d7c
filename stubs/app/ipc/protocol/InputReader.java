/*
 * Stand-in for Google Play Services internals: InputReader is the protobuf-nano reader CodedInput under another name, with the members only its callers use. Plain, compiles only.
 */
package app.ipc.protocol;

public class InputReader extends CodedInput {
    public <T> T readLiteMessage(T defaultInstance) {
        return null;
    }

    public int pushLimit(int limit) {
        return 0;
    }

    public int getBytesUntilLimit() {
        return 0;
    }
}
