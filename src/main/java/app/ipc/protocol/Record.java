/*
 * Record is a protocol-buffer style message with an optional int count and string name, repeated
 * Option sub-messages, a nested Detail message and three optional booleans. mergeFrom fills fields
 * from tagged input, getSerializedSize and writeTo emit non-null fields in field-number order and
 * then the base class's part, and equals and hashCode compare every field, unknown ones included.
 * Null marks a field as unset.
 */
package app.ipc.protocol;

import java.io.IOException;

public final class Record extends BaseMessage<Record> {

	private static volatile Record[] emptyArrayCache;

	/**
	 * Lazily creates one shared zero-length array under double-checked locking on ProtoUtil.LOCK.
	 */
	public static Record[] emptyArray() {

		if (emptyArrayCache == null) {
			synchronized (ProtoUtil.LOCK) {
				if (emptyArrayCache == null) {
					emptyArrayCache = new Record[0];
				}
			}
		}

		return emptyArrayCache;
	}

	// fields

	public Integer count = null;

	public String name = null;

	public Option[] options = Option.emptyArray();

	private Boolean enabled = null;

	public Detail detail = null;

	public Boolean active = null;

	public Boolean deleted = null;

	// en/decoding

	{
		// Each instance starts with no unknown-field store and a size memo of -1.
		unknownFields = null;
		memoizedSize = -1;
	}

	@Override
	public final boolean equals(Object object) {

		if (object == this) {
			return true;
		}

		if (!(object instanceof Record)) {
			return false;
		}

		Record that = (Record) object;

		if (count == null) {
			if (that.count != null) {
				return false;
			}
		} else if (!count.equals(that.count)) {
			return false;
		}

		if (name == null) {
			if (that.name != null) {
				return false;
			}
		} else if (!name.equals(that.name)) {
			return false;
		}

		if (!ProtoUtil.objectArraysEqual(options, that.options)) {
			return false;
		}

		if (enabled == null) {
			if (that.enabled != null) {
				return false;
			}
		} else if (!enabled.equals(that.enabled)) {
			return false;
		}

		if (detail == null) {
			if (that.detail != null) {
				return false;
			}
		} else if (!detail.equals(that.detail)) {
			return false;
		}

		if (active == null) {
			if (that.active != null) {
				return false;
			}
		} else if (!active.equals(that.active)) {
			return false;
		}

		if (deleted == null) {
			if (that.deleted != null) {
				return false;
			}
		} else if (!deleted.equals(that.deleted)) {
			return false;
		}

		// Null and empty unknown fields are treated alike here and in hashCode.
		if (unknownFields == null || unknownFields.isEmpty()) {

			return that.unknownFields == null || that.unknownFields.isEmpty();

		} else {
			return unknownFields.equals(that.unknownFields);
		}

	}

	@Override
	public final int hashCode() {

		int hash = 17;

		hash = 31 * hash + Record.class.getName().hashCode();

		hash = 31 * hash + (count == null ? 0 : count.hashCode());

		hash = 31 * hash + (name == null ? 0 : name.hashCode());

		hash = 31 * hash + ProtoUtil.hashObjectArray(options);

		hash = 31 * hash + (enabled == null ? 0 : enabled.hashCode());

		hash = 31 * hash + (detail == null ? 0 : detail.hashCode());

		hash = 31 * hash + (active == null ? 0 : active.hashCode());

		hash = 31 * hash + (deleted == null ? 0 : deleted.hashCode());

		hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());

		return hash;
	}

	@Override
	protected final int getSerializedSize() {

		int size = super.getSerializedSize();

		if (count != null) {
			size += CodedOutput.computeInt32Size(1, count);
		}

		if (name != null) {
			size += CodedOutput.computeStringSize(2, name);
		}

		// Null entries are skipped in both sizing and writing, so the two agree.
		if (options != null && options.length > 0) {
			for (int x = 0; x < options.length; x++) {
				Option message = options[x];
				if (message != null) {
					size += CodedOutput.computeMessageSize(3, message);
				}
			}
		}

		if (enabled != null) {
			// A bool adds its tag plus one varint byte.
			size += CodedOutput.computeTagSize(4) + 1;
		}

		if (detail != null) {
			// The nested message is sized as a length-delimited field, matching tag 42 in
			// mergeFrom.
			size += CodedOutput.computeMessageSize(5, detail);
		}

		if (active != null) {
			size += CodedOutput.computeTagSize(6) + 1;
		}

		if (deleted != null) {
			size += CodedOutput.computeTagSize(7) + 1;
		}

		return size;
	}

	@Override
	public final MessageBuilder mergeFrom(CodedInput input) throws IOException {

		while (true) {

			int tag = input.readTag();

			switch (tag) {

				// Tags combine field number and wire type as (n << 3) | type: 8, 32, 48 and 56 are
				// varint fields 1, 4, 6 and 7, while 18, 26 and 42 are length-delimited fields 2,
				// 3 and 5. Tag 0 ends the read.
				case 0: {

					return this;

				}
				case 8: {

					count = input.readInt32();

					break;

				}
				case 18: {

					name = input.readString();

					break;

				}
				case 26: {

					// Options are appended. Example: with none held and a length of 2, index 0 is
					// read and the repeated tag after it is skipped by readTag, then index 1 is
					// read without one, leaving the next tag for the outer loop.
					int length = ProtoArrays.repeatedFieldArrayLength(input, 26);

					int x = options == null ? 0 : options.length;

					Option[] repeated = new Option[x + length];

					if (x != 0) {
						System.arraycopy(options, 0, repeated, 0, x);
					}

					for (; x < repeated.length - 1; x++) {

						repeated[x] = new Option();

						input.readMessage(repeated[x]);

						input.readTag();

					}

					repeated[x] = new Option();

					input.readMessage(repeated[x]);

					options = repeated;

					break;

				}
				case 32: {

					enabled = input.readBool();

					break;

				}
				case 42: {

					// A second detail field merges into the existing Detail instead of replacing
					// it.
					if (detail == null) {
						detail = new Detail();
					}

					input.readMessage(detail);

					break;

				}
				case 48: {

					active = input.readBool();

					break;

				}
				case 56: {

					deleted = input.readBool();

					break;

				}
				default: {

					// Reading stops early when the base class does not accept an unknown tag.
					if (!super.parseUnknownField(input, tag)) {

						return this;

					}

					break;

				}

			}

		}

	}

	@Override
	public final void writeTo(CodedOutput output) throws OutputException {

		if (count != null) {
			output.writeInt32(1, count);
		}

		if (name != null) {
			output.writeString(2, name);
		}

		if (options != null && options.length > 0) {
			for (int x = 0; x < options.length; x++) {
				Option message = options[x];
				if (message != null) {
					output.writeMessage(3, message);
				}
			}
		}

		if (enabled != null) {
			output.writeBool(4, enabled);
		}

		if (detail != null) {
			output.writeMessage(5, detail);
		}

		if (active != null) {
			output.writeBool(6, active);
		}

		if (deleted != null) {
			output.writeBool(7, deleted);
		}

		// The base class's output follows all known fields.
		super.writeTo(output);
	}

}
