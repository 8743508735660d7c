/*
 * Stand-in for Google Play Services internals: UnknownFieldData, the protobuf-nano unknown fields (FieldArray). Plain, compiles only.
 */
package app.ipc.protocol;

public class UnknownFieldData {
    public boolean isEmpty() {
        return true;
    }
}
