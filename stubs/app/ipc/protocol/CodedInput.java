/*
 * Stand-in for Google Play Services internals: CodedInput, the protobuf-nano reader (CodedInputByteBufferNano); InputReader extends it. Plain, compiles only.
 */
package app.ipc.protocol;

public class CodedInput {
    public int readTag() {
        return 0;
    }

    public boolean readBool() {
        return false;
    }

    public int readEnum() {
        return 0;
    }

    public int readInt32() {
        return 0;
    }

    public long readInt64() {
        return 0;
    }

    public int readRawLittleEndian32() {
        return 0;
    }

    public long readRawLittleEndian64() {
        return 0;
    }

    public String readString() {
        return null;
    }

    public void readMessage(MessageBuilder message) {
    }

    public int getPosition() {
        return 0;
    }

    public void restorePosition(int position) {
    }

    public void popLimit(int limit) {
    }
}
