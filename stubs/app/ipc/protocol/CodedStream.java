/*
 * Stand-in for Google Play Services internals: CodedStream, the concrete protobuf-lite reader behind
 * CodedReader (CodedInputStream over an array). Plain, compiles only: reads nothing.
 */
package app.ipc.protocol;

final class CodedStream extends CodedReader {
    CodedStream(byte[] buffer, int offset, int length, boolean immutable) {
    }

    @Override
    public FieldReader getReader() {
        return null;
    }

    @Override
    public long getBytesRead() {
        return 0;
    }

    @Override
    public void setLimit(int limit) {
    }

    /**
     * This stub gives null, while protobuf-lite gives an empty string for an empty field and never
     * null.
     */
    @Override
    public String readString() {
        return null;
    }

    @Override
    public long readFixed64() {
        return 0;
    }

    @Override
    public int readFixed32() {
        return 0;
    }

    @Override
    public int readEnum() {
        return 0;
    }

    @Override
    public int readRawByte() {
        return 0;
    }

    @Override
    public long readUInt64() {
        return 0;
    }

    @Override
    public long readSInt64() {
        return 0;
    }

    @Override
    public void pushLimit(int limit) throws BaseException {
    }

    @Override
    public boolean readBool() {
        return false;
    }

    @Override
    public int readInt32() {
        return 0;
    }

    @Override
    public double readDouble() {
        return 0;
    }

    @Override
    public <T extends ProtoMessage> T readMessage(MessageFactory<T> factory, ExtensionRegistry registry) throws BaseException {
        return null;
    }

    @Override
    public void popLimit(int limit) throws BaseException {
    }

    @Override
    public int readSInt32() {
        return 0;
    }

    @Override
    public float readFloat() {
        return 0;
    }

    @Override
    public boolean skipField(int tag) throws BaseException {
        return false;
    }

    @Override
    public boolean readRawBool() {
        return false;
    }

    @Override
    public long readRawLittleEndian64() {
        return 0;
    }

    @Override
    public String readBytesAsString() {
        return null;
    }

    @Override
    public int readRawVarint32() {
        return 0;
    }

    @Override
    public int readRawLittleEndian32() {
        return 0;
    }

    /**
     * This stub always gives 0, which protobuf-lite readers take as the end of input, so their
     * parse loops stop at once.
     */
    @Override
    public int readTag() {
        return 0;
    }

    @Override
    public int setSizeLimit(int limit) throws BaseException {
        return 0;
    }
}
