/*
 * Stand-in for Google Play Services internals: OutputSizer is the protobuf-nano writer CodedOutput under another name, with the members only its callers use. Plain, compiles only.
 */
package app.ipc.protocol;

public class OutputSizer extends CodedOutput {
    public static int computeBoolSize(int field) {
        return 0;
    }

    public static int computeInt32SizeNoTag(int value) {
        return 0;
    }

    public void writeTag(int field, int wireType) {
    }

    public void writeInt32NoTag(int value) {
    }

    public void writeLiteMessage(int field, PointMessage value) {
    }
}
