/*
 * Message that holds a repeated field 1 of ProtoRecord entries, on top of ExtendableMessage's
 * handling of unknown fields. mergeFrom appends parsed entries to items, and computeSerializedSize
 * and writeTo walk the same non-null entries. equals and hashCode treat a null unknown-field set
 * and an empty one alike.
 */
package app.ipc.protocol;

import java.io.IOException;

public final class SchemaMessage extends ExtendableMessage<SchemaMessage> {
    /**
     * The array starts as ProtoRecord.emptyArray(). Null entries inside it are skipped when sizing
     * and when writing.
     */
    public ProtoRecord[] items = ProtoRecord.emptyArray();

    public SchemaMessage() {
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SchemaMessage)) {
            return false;
        }
        SchemaMessage other = (SchemaMessage) o;
        if (!ProtoUtil.objectArraysEqual(this.items, other.items)) {
            return false;
        }
        // A null unknown-field set and an empty one compare equal. When this side has no unknown
        // fields or only an empty set, the other side matches only if it is null or empty too.
        if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            return this.unknownFields.equals(other.unknownFields);
        }
        if (other.unknownFields != null) {
            return other.unknownFields.isEmpty();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null and empty unknown fields both add 0, which keeps the hash consistent with equals.
        // For example, with no unknown fields the result is ((nameHash + 527) * 31 + itemsHash) *
        // 31.
        return ((((((SchemaMessage.class.getName().hashCode() + 527) * 31) + ProtoUtil.hashObjectArray(this.items)) * 31) + ((this.unknownFields == null || this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode())));
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                ProtoRecord element = this.items[i];
                if (element != null) {
                    size += OutputSizer.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageBuilder mergeFrom(InputReader input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 ends the merge and returns the message.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. Any other tag
            // goes to the base parser, and a false result from it stops the merge.
            if (tag != 10) {
                if (!super.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Field 1 is a repeated message; new entries are appended to the existing items.
                int arrayLength = ProtoArrays.countRepeated(input, 10);
                // i starts after the existing entries. Example: with 2 items held and 3 new ones
                // in a row, the array has 5 slots. Slots 2 and 3 are each read and then followed
                // by readTag, which consumes the next tag 10. Slot 4 is read last without readTag,
                // so the outer loop reads whatever tag follows.
                int i = this.items == null ? 0 : this.items.length;
                ProtoRecord[] newArray = new ProtoRecord[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new ProtoRecord();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new ProtoRecord();
                input.readMessage(newArray[i]);
                this.items = newArray;
            }
        }
    }

    @Override
    public final void writeTo(OutputSizer output) throws ParseException {
        // Entries are written before super.writeTo. computeSerializedSize must count exactly the
        // non-null entries written here, or the computed size will not match the output.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                ProtoRecord element = this.items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
