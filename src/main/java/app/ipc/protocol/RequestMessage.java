/*
 * Message with a repeated SettingsRecord field and four optional scalar fields, numbered 1 to 5,
 * plus whatever the extendable base carries. A null field counts as absent: size computation and
 * serialization skip it, and equals compares it as null. computeSerializedSize and writeTo visit
 * the fields in the same order. mergeFrom reads them back by tag and appends to options instead of
 * replacing it.
 */
package app.ipc.protocol;

import java.io.IOException;

public final class RequestMessage extends ExtendableMessage<RequestMessage>
{
    /**
     * Shared zero-length array, created on first use; the volatile field together with the double
     * check in emptyArray makes other threads see a fully built array.
     */
    private static volatile RequestMessage[] emptyCache;
    public SettingsRecord[] options = SettingsRecord.emptyArray();
    public String name = null;
    public Long startTime = null;
    public Long endTime = null;
    public Integer priority = null;

    public RequestMessage()
    {
        unknownFields = null;
        cachedSize = -1;
    }

    public static RequestMessage[] emptyArray()
    {
        if (emptyCache == null)
            synchronized (ProtoUtil.LOCK)
            {
                if (emptyCache == null)
                    emptyCache = new RequestMessage[0];
            }
        return emptyCache;
    }

    @Override
    public final boolean equals(Object otherObj)
    {
        if (otherObj == this)
            return true;
        if (!(otherObj instanceof RequestMessage))
            return false;
        RequestMessage other = (RequestMessage)otherObj;
        if (!ProtoUtil.objectArraysEqual(options, other.options))
            return false;
        if (name == null)
        {
            if (other.name != null)
                return false;
        }
        else if (!name.equals(other.name))
            return false;
        if (startTime == null)
        {
            if (other.startTime != null)
                return false;
        }
        else if (!startTime.equals(other.startTime))
            return false;
        if (endTime == null)
        {
            if (other.endTime != null)
                return false;
        }
        else if (!endTime.equals(other.endTime))
            return false;
        if (priority == null)
        {
            if (other.priority != null)
                return false;
        }
        else if (!priority.equals(other.priority))
            return false;
        // A null unknown-field set and an empty one count as equal, so a message with no unknown
        // fields equals one whose set was never created.
        if ((unknownFields == null) || (unknownFields.isEmpty()))
            return (other.unknownFields == null) || (other.unknownFields.isEmpty());
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode()
    {
        // Starts from 527 (17 × 31) plus the class-name hash, then folds in each field as 31 × acc
        // + fieldHash. A null field, and an empty unknown-field set, add 0, which matches equals.
        return 31 * (31 * (31 * (31 * (31 * (31 * (RequestMessage.class.getName().hashCode() + 527) + ProtoUtil.hashObjectArray(options)) + (name == null ? 0 : name.hashCode())) + (startTime == null ? 0 : startTime.hashCode())) + (endTime == null ? 0 : endTime.hashCode())) + (priority == null ? 0 : priority.hashCode())) + ((unknownFields == null) || (unknownFields.isEmpty()) ? 0 : unknownFields.hashCode());
    }

    @Override
    protected final int computeSerializedSize()
    {
        // Begins with the base class size, then adds each present field under its number; for
        // example, a non-null name adds the size of field 2 encoded as a string.
        int i = super.computeSerializedSize();
        if ((options != null) && (options.length > 0))
            for (int j = 0; j < options.length; j++)
            {
                SettingsRecord n = options[j];
                if (n != null)
                    i += CodedOutput.computeMessageSize(1, n);
            }
        if (name != null)
            i += CodedOutput.computeStringSize(2, name);
        if (startTime != null)
            i += CodedOutput.computeInt64Size(3, startTime);
        if (endTime != null)
            i += CodedOutput.computeInt64Size(4, endTime);
        if (priority != null)
            i += CodedOutput.computeInt32Size(5, priority.intValue());
        return i;
    }

    @Override
    public final MessageResult mergeFrom(CodedInput input)
        throws IOException
    {
        int tag;
        int n;
        SettingsRecord[] oldOptions;
        while (true)
        {
            tag = input.readTag();
            if (tag == 0)
                return this;
            // Each tag is the field number shifted left by three plus the wire type: 10 is field 1
            // length-delimited, 18 is field 2 length-delimited, and 24, 32 and 40 are fields 3 to
            // 5 as varints.
            switch (tag) {
            case 10:
                // n is the count returned for tag 10. The array grows to the old length plus n, so
                // with 2 old options and n = 3, slots 2 to 4 receive the new records.
                n = ProtoArrays.repeatedFieldArrayLength(input, 10);
                oldOptions = options;
                int i;
                if (oldOptions == null)
                    i = 0;
                else
                    i = oldOptions.length;
                SettingsRecord[] newOptions = new SettingsRecord[n + i];
                if (i != 0)
                    System.arraycopy(oldOptions, 0, newOptions, 0, i);
                int j;
                // Every entry except the last is followed by readTag, which consumes the next
                // tag-10 header. The last entry is read without it, so the outer readTag sees the
                // field that follows.
                for (j = i; j < -1 + newOptions.length; j++)
                {
                    newOptions[j] = new SettingsRecord();
                    input.readMessage(newOptions[j]);
                    input.readTag();
                }
                newOptions[j] = new SettingsRecord();
                input.readMessage(newOptions[j]);
                options = newOptions;
                continue;
            case 18:
                name = input.readString();
                continue;
            case 24:
                startTime = input.readInt64();
                continue;
            case 32:
                endTime = input.readInt64();
                continue;
            case 40:
                priority = input.readInt32();
                continue;
            }
            // Any other tag goes to the base class; if the base class declines it, parsing stops
            // and the message is returned as read so far.
            if (!super.parseUnknownField(input, tag))
                return this;
        }
    }

    @Override
    public final void writeTo(CodedOutput output)
        throws ParseException
    {
        if ((options != null) && (options.length > 0))
            for (int i = 0; i < options.length; i++)
            {
                SettingsRecord o = options[i];
                if (o != null)
                    output.writeMessage(1, o);
            }
        if (name != null)
            output.writeString(2, name);
        if (startTime != null)
            output.writeInt64(3, startTime);
        if (endTime != null)
            output.writeInt64(4, endTime);
        if (priority != null)
            output.writeInt32(5, priority.intValue());
        // The base class content is written after fields 1 to 5.
        super.writeTo(output);
    }
}
