/*
 * Holds an optional name and value string as protobuf fields 1 and 2. mergeFrom fills them from
 * the input until tag 0 or an unhandled unknown field, and writeTo writes the non-null ones in
 * field order followed by the unknown fields. computeSerializedSize counts the same bytes. equals
 * and hashCode compare both strings and treat null and empty unknown-field data alike.
 */
package app.ipc.protocol;

public final class KeyValueMessage extends BaseMessage<KeyValueMessage> {
    private static volatile KeyValueMessage[] EMPTY_ARRAY;
    public String name;
    public String value;

    public KeyValueMessage() {
        name = null;
        value = null;
        unknownFields = null;
        cachedSize = -1;
    }

    /**
     * Shared zero-length array, created lazily under ProtoUtil.LOCK; volatile lets the double
     * check publish it safely.
     */
    public static KeyValueMessage[] emptyArray() {
        if (EMPTY_ARRAY == null) {
            synchronized (ProtoUtil.LOCK) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new KeyValueMessage[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueMessage)) {
            return false;
        }
        // The strings match only when both are null or both are equal.
        KeyValueMessage keyValueMessage = (KeyValueMessage) obj;
        String str = this.name;
        if (str == null) {
            if (keyValueMessage.name != null) {
                return false;
            }
        } else if (!str.equals(keyValueMessage.name)) {
            return false;
        }
        String str2 = this.value;
        if (str2 == null) {
            if (keyValueMessage.value != null) {
                return false;
            }
        } else if (!str2.equals(keyValueMessage.value)) {
            return false;
        }
        // Null and empty unknown-field data count as the same, so a message that parsed no unknown
        // fields equals a freshly built one.
        UnknownFieldData unknownFieldData = this.unknownFields;
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return this.unknownFields.equals(keyValueMessage.unknownFields);
        }
        UnknownFieldData unknownFieldData2 = keyValueMessage.unknownFields;
        return unknownFieldData2 == null || unknownFieldData2.isEmpty();
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with the class name hash, and a null string or empty unknown-field
        // data adds 0, matching equals.
        int hashCode = (KeyValueMessage.class.getName().hashCode() + 527) * 31;
        String str = this.name;
        int hashCode2 = hashCode + (str == null ? 0 : str.hashCode());
        String str2 = this.value;
        int hashCode3 = (hashCode2 * 31) + (str2 == null ? 0 : str2.hashCode());
        UnknownFieldData unknownFieldData = this.unknownFields;
        return (hashCode3 * 31) + (unknownFieldData != null && !unknownFieldData.isEmpty() ? this.unknownFields.hashCode() : 0);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        String str = this.name;
        if (str != null) {
            serializedSize += CodedOutput.computeStringSize(1, str);
        }
        String str2 = this.value;
        // Each non-null string adds its tagged size, so a message with both strings null has just
        // the base class size.
        return str2 != null ? serializedSize + CodedOutput.computeStringSize(2, str2) : serializedSize;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // Tag 10 is field 1 as a string (1 << 3 | 2) and tag 18 is field 2 (2 << 3 | 2). A
            // repeated field overwrites the earlier value.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    // A false result stops parsing and returns this instance as filled so far.
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.value = input.readString();
                }
            } else {
                this.name = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws OutputException {
        String str = this.name;
        if (str != null) {
            output.writeString(1, str);
        }
        String str2 = this.value;
        if (str2 != null) {
            output.writeString(2, str2);
        }
        // Unknown fields kept from parsing are written after both known fields.
        super.writeTo(output);
    }
}
