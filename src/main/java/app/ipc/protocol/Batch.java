/*
 * Batch is a protocol-buffer style message holding an optional int count, repeated Header and
 * Record sub-messages, and two optional booleans. mergeFrom fills these fields from tagged
 * CodedInput, getSerializedSize and writeTo emit them in field-number order followed by the base
 * class's part, and equals and hashCode compare every field. A null field means unset and is
 * neither sized nor written.
 */
package app.ipc.protocol;

import java.io.IOException;

public final class Batch extends BaseMessage<Batch> {

	private static volatile Batch[] emptyArrayCache;

	/**
	 * Double-checked locking on the shared ProtoUtil.LOCK hands every caller the same zero-length
	 * array, and the volatile field lets the unlocked first check see a fully published value.
	 */
	public static Batch[] emptyArray() {

		if (emptyArrayCache == null) {
			synchronized (ProtoUtil.LOCK) {
				if (emptyArrayCache == null) {
					emptyArrayCache = new Batch[0];
				}
			}
		}

		return emptyArrayCache;
	}

	// fields

	public Integer count = null;

	public Header[] headers = Header.emptyArray();

	public Record[] records = Record.emptyArray();

	private Boolean flagged = null;

	private Boolean locked = null;

	// en/decoding

	{
		// Runs for each new instance, leaving the inherited unknown-field store null and the size
		// memo at -1.
		unknownFields = null;
		memoizedSize = -1;
	}

	@Override
	public final boolean equals(Object object) {

		if (object == this) {
			return true;
		}

		if (!(object instanceof Batch)) {
			return false;
		}

		Batch that = (Batch) object;

		if (count == null) {
			if (that.count != null) {
				return false;
			}
		} else if (!count.equals(that.count)) {
			return false;
		}

		if (!ProtoUtil.objectArraysEqual(headers, that.headers)) {
			return false;
		}

		if (!ProtoUtil.objectArraysEqual(records, that.records)) {
			return false;
		}

		if (flagged == null) {
			if (that.flagged != null) {
				return false;
			}
		} else if (!flagged.equals(that.flagged)) {
			return false;
		}

		if (locked == null) {
			if (that.locked != null) {
				return false;
			}
		} else if (!locked.equals(that.locked)) {
			return false;
		}

		// A null and an empty unknown-field store count as equal, and hashCode hashes both as 0,
		// so equal messages keep equal hashes.
		if (unknownFields == null || unknownFields.isEmpty()) {

			return that.unknownFields == null || that.unknownFields.isEmpty();

		} else {
			return unknownFields.equals(that.unknownFields);
		}

	}

	@Override
	public final int hashCode() {

		int hash = 17;

		// Mixing in the class name makes a Batch and a Record with matching field values hash
		// differently in general.
		hash = 31 * hash + Batch.class.getName().hashCode();

		hash = 31 * hash + (count == null ? 0 : count.hashCode());

		hash = 31 * hash + ProtoUtil.hashObjectArray(headers);

		hash = 31 * hash + ProtoUtil.hashObjectArray(records);

		hash = 31 * hash + (flagged == null ? 0 : flagged.hashCode());

		hash = 31 * hash + (locked == null ? 0 : locked.hashCode());

		hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());

		return hash;
	}

	@Override
	protected final int getSerializedSize() {

		int size = super.getSerializedSize();

		if (count != null) {
			size += CodedOutput.computeInt32Size(1, count);
		}

		// Null elements are skipped here as in writeTo, so the computed size matches the bytes
		// actually written.
		if (headers != null && headers.length > 0) {
			for (int x = 0; x < headers.length; x++) {
				Header message = headers[x];
				if (message != null) {
					size += CodedOutput.computeMessageSize(2, message);
				}
			}
		}

		if (records != null && records.length > 0) {
			for (int x = 0; x < records.length; x++) {
				Record message = records[x];
				if (message != null) {
					size += CodedOutput.computeMessageSize(3, message);
				}
			}
		}

		if (flagged != null) {
			// A bool adds its tag plus one varint byte.
			size += CodedOutput.computeTagSize(4) + 1;
		}

		if (locked != null) {
			size += CodedOutput.computeTagSize(5) + 1;
		}

		return size;
	}

	@Override
	public final MessageBuilder mergeFrom(CodedInput input) throws IOException {

		while (true) {

			int tag = input.readTag();

			switch (tag) {

				// Tags are (field number << 3) | wire type: 8, 32 and 40 are varint fields 1, 4
				// and 5, while 18 and 26 are length-delimited fields 2 and 3. Tag 0 ends the read.
				case 0: {

					return this;

				}
				case 8: {

					count = input.readInt32();

					break;

				}
				case 18: {

					// New headers are appended to any already held. Example: with 2 headers and a
					// length of 3, the array grows to 5, indexes 2 and 3 are each read and
					// followed by readTag skipping the next entry's tag, and index 4 is read last
					// without one, so the outer loop reads the tag after it.
					int length = ProtoArrays.repeatedFieldArrayLength(input, 18);

					int x = headers == null ? 0 : headers.length;

					Header[] repeated = new Header[x + length];

					if (x != 0) {
						System.arraycopy(headers, 0, repeated, 0, x);
					}

					for (; x < repeated.length - 1; x++) {

						repeated[x] = new Header();

						input.readMessage(repeated[x]);

						input.readTag();

					}

					repeated[x] = new Header();

					input.readMessage(repeated[x]);

					headers = repeated;

					break;

				}
				case 26: {

					int length = ProtoArrays.repeatedFieldArrayLength(input, 26);

					int x = records == null ? 0 : records.length;

					Record[] repeated = new Record[x + length];

					if (x != 0) {
						System.arraycopy(records, 0, repeated, 0, x);
					}

					for (; x < repeated.length - 1; x++) {

						repeated[x] = new Record();

						input.readMessage(repeated[x]);

						input.readTag();

					}

					repeated[x] = new Record();

					input.readMessage(repeated[x]);

					records = repeated;

					break;

				}
				case 32: {

					flagged = input.readBool();

					break;

				}
				case 40: {

					locked = input.readBool();

					break;

				}
				default: {

					// When the base class does not accept an unknown tag, reading stops and the
					// message is returned as filled so far.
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

		if (headers != null && headers.length > 0) {
			for (int x = 0; x < headers.length; x++) {
				Header message = headers[x];
				if (message != null) {
					output.writeMessage(2, message);
				}
			}
		}

		if (records != null && records.length > 0) {
			for (int x = 0; x < records.length; x++) {
				Record message = records[x];
				if (message != null) {
					output.writeMessage(3, message);
				}
			}
		}

		if (flagged != null) {
			output.writeBool(4, flagged);
		}

		if (locked != null) {
			output.writeBool(5, locked);
		}

		// The base class's output follows all known fields.
		super.writeTo(output);
	}

}
