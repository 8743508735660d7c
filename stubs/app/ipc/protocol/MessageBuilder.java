/*
 * Stand-in for Google Play Services internals: MessageBuilder, the protobuf-nano message base (MessageNano). Plain, compiles only.
 */
package app.ipc.protocol;

import java.io.IOException;

public abstract class MessageBuilder {
    protected int cachedSize;
    protected int memoizedSize;

    protected int computeSerializedSize() {
        return 0;
    }

    protected int getSerializedSize() {
        return 0;
    }

    public MessageBuilder mergeFrom(CodedInput input) throws IOException {
        return this;
    }

    public MessageBuilder mergeFrom(InputReader input) throws IOException {
        return this;
    }
}
