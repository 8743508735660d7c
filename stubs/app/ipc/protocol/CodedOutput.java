/*
 * Stand-in for Google Play Services internals: CodedOutput, the protobuf-nano writer (CodedOutputByteBufferNano); OutputSizer extends it. Plain, compiles only.
 */
package app.ipc.protocol;

public class CodedOutput {
    public static int computeInt32Size(int field, int value) {
        return 0;
    }

    public static int computeInt64Size(int field, long value) {
        return 0;
    }

    public static int computeMessageSize(int field, MessageBuilder value) {
        return 0;
    }

    public static int computeStringSize(int field, String value) {
        return 0;
    }

    public static int computeStringSizeNoTag(String value) {
        return 0;
    }

    /**
     * Every size here is 0 and no write stores anything, whereas protobuf-nano counts at least one
     * byte for any tag and writes the bytes.
     */
    public static int computeTagSize(int field) {
        return 0;
    }

    public void writeBool(int field, boolean value) {
    }

    public void writeDouble(int field, double value) {
    }

    public void writeFloat(int field, float value) {
    }

    public void writeInt32(int field, int value) {
    }

    public void writeInt64(int field, long value) {
    }

    public void writeMessage(int field, MessageBuilder value) {
    }

    public void writeString(int field, String value) {
    }
}
