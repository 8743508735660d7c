/*
 * Holds a record of five optional fields, where null marks a field as absent, and converts it to
 * and from a tagged binary encoding. writeTo emits only the non-null fields, in field-number
 * order, followed by the inherited unknown fields. computeSerializedSize must count exactly those
 * same fields. mergeFrom reads tags until the input ends, overwrites the fields it recognises and
 * hands every other tag to the base class. equals and hashCode cover all five fields plus unknown
 * fields, treating null and empty unknown fields alike.
 */
package app.ipc.protocol;

public final class SettingsRecord extends BaseMessage<SettingsRecord> {
  
  public String title = null;
  public String summary = null;
  public Long timestamp = null;
  private Float ratio = null;
  public Double weight = null;
  
  public SettingsRecord() {
    unknownFields = null;  
    memoizedSize = -1;
  }
  
  /**
   * Zero-length array created lazily once and shared; volatile so other threads see the assigned
   * reference after the double-checked lock.
   */
  private static volatile SettingsRecord[] emptyCache;
  
  public static SettingsRecord[] emptyArray() {
    if(emptyCache==null) {
      synchronized (ProtoUtil.LOCK) {
        // Checked again under the lock so two threads that both pass the first check still create
        // only one array.
        if(emptyCache==null) {
          emptyCache = new SettingsRecord[0];
        }
      }
    }
    return emptyCache;
  }
  
  @Override
  public boolean equals(final Object object) {
    if (object == this) {
      return true;
    }
    if(!(object instanceof SettingsRecord)) {
      return false;
    }
    final SettingsRecord other = (SettingsRecord) object;
    if(this.title==null) {
      if(other.title!=null) {
        return false;
      }
    } else if(!this.title.equals(other.title)) {
      return false;
    }
    if(this.summary==null) {
      if(other.summary!=null) {
        return false;
      }
    } else if(!this.summary.equals(other.summary)) {
      return false;
    }
    if(this.timestamp==null) {
      if(other.timestamp!=null) {
        return false;
      }
    } else if(!this.timestamp.equals(other.timestamp)) {
      return false;
    }
    if(this.ratio==null) {
      if(other.ratio!=null) {
        return false;
      }
    } else if(!this.ratio.equals(other.ratio)) {
      return false;
    }
    if(this.weight==null) {
      if(other.weight!=null) {
        return false;
      }
    } else if(!this.weight.equals(other.weight)) {
      return false;
    }
    // A null unknownFields and an empty one count as equal, but when this side has entries, other
    // must hold equal ones.
    if(this.unknownFields != null && this.unknownFields.isEmpty() == false) {
      return this.unknownFields.equals(other.unknownFields);
    } else //noinspection SimplifiableIfStatement
      if(other.unknownFields != null) {
        return other.unknownFields.isEmpty();
      } else {
        return true;
      }
  }
  
  @Override
  public int hashCode() {
    int result = SettingsRecord.class.getName().hashCode() + 527;
    result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
    result = result * 31 + (this.summary == null ? 0 : this.summary.hashCode());
    result = result * 31 + (this.timestamp == null ? 0 : this.timestamp.hashCode());
    result = result * 31 + (this.ratio == null ? 0 : this.ratio.hashCode());
    result = result * 31 + (this.weight == null ? 0 : this.weight.hashCode());
    // This multiply runs whether or not unknown fields exist, and null or empty unknown fields add
    // nothing, which keeps the hash consistent with equals.
    result = result * 31;
    if(this.unknownFields != null && this.unknownFields.isEmpty() == false) {
      result += this.unknownFields.hashCode();
    }
    return result;
  }
  
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if(this.title != null) {
      size += CodedOutput.computeStringSize(1, this.title);
    }
    if(this.summary != null) {
      size += CodedOutput.computeStringSize(2, this.summary);
    }
    if(this.timestamp != null) {
      size += CodedOutput.computeInt64Size(3, this.timestamp);
    }
    if(this.ratio != null) {
      // A float is fixed-width, so its size is the tag plus four raw bytes with no length prefix;
      // a double below takes eight.
      size += CodedOutput.computeTagSize(4) + 4;
    }
    if(this.weight != null) {
      size += CodedOutput.computeTagSize(5) + 8;
    }
    return size;
  }
  
  @Override
  public MessageBuilder mergeFrom(final CodedInput input) throws InvalidMessageException {
    while(true) {
      // Each tag packs field number and wire type as field*8+type: 10 is field 1 length-delimited,
      // 24 is field 3 varint, 37 is field 4 fixed32 (4*8+5), and 41 is field 5 fixed64 (5*8+1).
      int type = input.readTag();
      switch(type) {
        case 0: //input end
          return this;
        case 10:
        {
          this.title = input.readString();
          break;
        }
        case 18:
        {
          this.summary = input.readString();
          break;
        }
        case 24:
        {
          this.timestamp = input.readInt64();
          break;
        }
        case 37:
        {
          // The four little-endian bytes are reinterpreted as float bits rather than converted
          // numerically.
          this.ratio = Float.intBitsToFloat(input.readRawLittleEndian32());
          break;
        }
        case 41:
        {
          this.weight = Double.longBitsToDouble(input.readRawLittleEndian64());
          break;
        }
        default:
        {
          // Unrecognised tags go to the base class, and a false result stops parsing, returning
          // the fields read so far.
          if(super.mergeUnknownField(input, type) == false) {
            return this;
          }
          break;
        }
      }
    }
  }
  
  @Override
  public void writeTo(final CodedOutput output) throws OutputException {
    if(this.title != null) {
      output.writeString(1, this.title);
    }
    if(this.summary != null) {
      output.writeString(2, this.summary);
    }
    if(this.timestamp != null) {
      output.writeInt64(3, this.timestamp);
    }
    if(this.ratio != null) {
      output.writeFloat(4, this.ratio);
    }
    if(this.weight != null) {
      output.writeDouble(5, this.weight);
    }
    // Unknown fields kept by mergeFrom are written after all known fields.
    super.writeTo(output);
  }
}
