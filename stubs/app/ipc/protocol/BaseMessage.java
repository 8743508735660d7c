/*
 * Stand-in for Google Play Services internals: BaseMessage, the protobuf-nano extendable message (ExtendableMessageNano) as seen with UnknownFieldData and CodedOutput. Plain, compiles only.
 */
package app.ipc.protocol;

public abstract class BaseMessage<T> extends MessageBuilder {
    protected UnknownFieldData unknownFields;

    protected boolean parseUnknownField(CodedInput input, int tag) {
        return false;
    }

    protected boolean mergeUnknownField(CodedInput input, int tag) {
        return false;
    }

    public void writeTo(CodedOutput output) throws OutputException {
    }
}
