/*
 * Stand-in for Google Play Services internals: ExtendableMessage, the protobuf-nano extendable message (ExtendableMessageNano) as seen with UnknownFieldSet and OutputSizer. Plain, compiles only.
 */
package app.ipc.protocol;

public abstract class ExtendableMessage<T> extends MessageResult {
    protected UnknownFieldSet unknownFields;

    protected boolean parseUnknownField(CodedInput input, int tag) {
        return false;
    }

    public void writeTo(CodedOutput output) throws ParseException {
    }

    public void writeTo(OutputSizer output) throws ParseException {
    }
}
