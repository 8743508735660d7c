/*
 * Holds a filter with an optional match type, pattern, flag and a list of string values, and reads
 * and writes them in protobuf wire form as fields 1 to 4. mergeFrom loops over tags until tag 0 or
 * an unhandled unknown field, while writeTo emits only non-null fields in field order and then the
 * unknown fields kept by the base class. computeSerializedSize counts the same bytes writeTo
 * writes, and equals and hashCode treat null and empty unknown-field data alike.
 */
package app.ipc.protocol;

public final class FilterMessage extends BaseMessage<FilterMessage> {
    public Boolean flag;
    public String pattern;
    public Integer matchType;
    public String[] values;

    public FilterMessage() {
        matchType = null;
        pattern = null;
        flag = null;
        // The default is an empty array rather than null, so writing and sizing a fresh message
        // emit no field 4.
        values = RepeatedHelper.EMPTY_STRINGS;
        unknownFields = null;
        cachedSize = -1;
    }

    private final FilterMessage parseFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, 18 is field 2 as a string, 24 is field 3 as a varint and 34 is field
            // 4 as a string, for example 4 << 3 | 2 = 34.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            // A false result ends parsing and returns what was read so far.
                            if (!super.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // The helper gives how many values to read in this run, and the new
                            // array grows by that count after the existing ones, so later runs of
                            // field 4 append rather than replace.
                            int repeatedFieldArrayLength = RepeatedHelper.repeatedFieldArrayLength(input, 34);
                            String[] strArr = this.values;
                            int length = strArr == null ? 0 : strArr.length;
                            String[] strArr2 = new String[(length + repeatedFieldArrayLength)];
                            if (length != 0) {
                                System.arraycopy(strArr, 0, strArr2, 0, length);
                            }
                            // Every value but the last is followed by a readTag that consumes the
                            // next field-4 tag, and the last is read without one so the following
                            // tag is left for the outer loop. For example, 2 existing values and a
                            // count of 3 give a 5-slot array: slots 2 and 3 are read in the loop
                            // and slot 4 after it.
                            while (length < strArr2.length - 1) {
                                strArr2[length] = input.readString();
                                input.readTag();
                                length++;
                            }
                            strArr2[length] = input.readString();
                            this.values = strArr2;
                        }
                    } else {
                        this.flag = input.readBool();
                    }
                } else {
                    // A repeated field 2 or 3 replaces the earlier value.
                    this.pattern = input.readString();
                }
            } else {
                // The read position is kept so that the field can be re-read as unknown.
                int position = input.getPosition();
                try {
                    int enumValue = input.readEnum();
                    // Only 0 to 6 are accepted as a MatchType, and anything else goes through the
                    // exception to the handler below.
                    if (enumValue < 0 || enumValue > 6) {
                        // A capacity of 41 fits the 30-character suffix plus up to 11 characters
                        // of an int such as -2147483648.
                        StringBuilder message = new StringBuilder(41);
                        message.append(enumValue);
                        message.append(" is not a valid enum MatchType");
                        throw new IllegalArgumentException(message.toString());
                    }
                    this.matchType = Integer.valueOf(enumValue);
                } catch (IllegalArgumentException unused) {
                    // Invalid enum values are kept as unknown fields.
                    input.restorePosition(position);
                    // The result is ignored here, so the loop goes on to the next tag after
                    // storing the field.
                    parseUnknownField(input, tag);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterMessage)) {
            return false;
        }
        FilterMessage other = (FilterMessage) obj;
        // Each optional field matches only when both sides are null or both are equal.
        Integer num = this.matchType;
        if (num == null) {
            if (other.matchType != null) {
                return false;
            }
        } else if (!num.equals(other.matchType)) {
            return false;
        }
        String str = this.pattern;
        if (str == null) {
            if (other.pattern != null) {
                return false;
            }
        } else if (!str.equals(other.pattern)) {
            return false;
        }
        Boolean bool = this.flag;
        if (bool == null) {
            if (other.flag != null) {
                return false;
            }
        } else if (!bool.equals(other.flag)) {
            return false;
        }
        if (!ProtoUtil.objectArraysEqual(this.values, other.values)) {
            return false;
        }
        // Null and empty unknown-field data count as the same, so a message that parsed no unknown
        // fields equals a freshly built one.
        UnknownFieldData unknownFieldData = this.unknownFields;
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return this.unknownFields.equals(other.unknownFields);
        }
        UnknownFieldData unknownFieldData2 = other.unknownFields;
        return unknownFieldData2 == null || unknownFieldData2.isEmpty();
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with the class name hash. A null field adds 0, and matchType adds its
        // int value, so 3 adds 3 before the next multiply by 31.
        int hashCode = (FilterMessage.class.getName().hashCode() + 527) * 31;
        Integer num = this.matchType;
        int i = 0;
        int intValue = (hashCode + (num == null ? 0 : num.intValue())) * 31;
        String str = this.pattern;
        int hashCode2 = (intValue + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.flag;
        int hashCode3 = (((hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31) + ProtoUtil.hashObjectArray(this.values)) * 31;
        UnknownFieldData unknownFieldData = this.unknownFields;
        // Empty unknown fields add 0, in line with equals treating them as absent.
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            i = this.unknownFields.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        Integer num = this.matchType;
        if (num != null) {
            serializedSize += CodedOutput.computeInt32Size(1, num.intValue());
        }
        String str2 = this.pattern;
        if (str2 != null) {
            serializedSize += CodedOutput.computeStringSize(2, str2);
        }
        Boolean bool = this.flag;
        if (bool != null) {
            bool.booleanValue();
            // A bool takes one byte after its tag.
            serializedSize += CodedOutput.computeTagSize(3) + 1;
        }
        String[] strArr = this.values;
        if (strArr == null || strArr.length <= 0) {
            return serializedSize;
        }
        // i walks the values, i2 sums each non-null string's size without its tag, and i3 counts
        // the non-null entries. Each entry adds one tag byte because field 4's tag fits in one
        // byte, and null entries are skipped just as writeTo skips them.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            String[] strArr2 = this.values;
            if (i >= strArr2.length) {
                return (i3 * 1) + serializedSize + i2;
            }
            String str3 = strArr2[i];
            if (str3 != null) {
                i3++;
                i2 += CodedOutput.computeStringSizeNoTag(str3);
            }
            i++;
        }
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input) throws InvalidMessageException {
        // Delegates to parseFrom, which fills this instance in place and returns it.
        return parseFrom(input);
    }

    @Override
    public final void writeTo(CodedOutput output) throws OutputException {
        Integer num = this.matchType;
        if (num != null) {
            output.writeInt32(1, num.intValue());
        }
        String str = this.pattern;
        if (str != null) {
            output.writeString(2, str);
        }
        Boolean bool = this.flag;
        if (bool != null) {
            output.writeBool(3, bool.booleanValue());
        }
        String[] strArr = this.values;
        // Each non-null value is written as its own field-4 entry, and null entries are dropped.
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.values;
                if (i >= strArr2.length) {
                    break;
                }
                String str2 = strArr2[i];
                if (str2 != null) {
                    output.writeString(4, str2);
                }
                i++;
            }
        }
        // Unknown fields kept from parsing are written last, after the known ones.
        super.writeTo(output);
    }
}
