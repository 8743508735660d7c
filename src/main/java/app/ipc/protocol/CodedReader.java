/*
 * Abstract reader for a tag-based binary encoding, declaring the typed reads and the limit and
 * skip operations that a concrete stream implements. newInstance builds a CodedStream over the
 * given slice of the buffer and caps its size at the slice length before returning it. The base
 * class holds a recursion limit, which is 100 unless setRecursionLimit changes it.
 */
package app.ipc.protocol;

public abstract class CodedReader
{
  UnknownFieldSetBuilder unknownFields;
  int position;
  int recursionLimit = 100;
  
  CodedReader() {}
  
  public static CodedReader newInstance(byte[] buffer, int offset, int length)
  {
    return newInstanceChecked(buffer, offset, length, false);
  }
  
  static CodedReader newInstanceChecked(byte[] buffer, int offset, int length, boolean immutable)
  {
    CodedStream codedStream = new CodedStream(buffer, offset, length, false);
    try
    {
      // A BaseException from the size cap is rethrown as an IllegalArgumentException, so callers
      // of the factory methods see only an unchecked error.
      codedStream.setSizeLimit(length);
      return codedStream;
    }
    catch (BaseException splException)
    {
      throw new IllegalArgumentException(splException);
    }
  }
  
  public abstract FieldReader getReader();
  
  public abstract long getBytesRead();
  
  public abstract void setLimit(int limit);
  
  public final int setRecursionLimit(int limit)
  {
    if (limit < 0) {
      throw new IllegalArgumentException("Recursion limit cannot be negative: " + limit);
    }
    // The previous limit is returned so a caller can restore it later: for example, set 10, read,
    // then set the returned 100 back. Zero is allowed.
    int oldLimit = recursionLimit;
    recursionLimit = limit;
    return oldLimit;
  }

  public abstract String readString();

  public abstract long readFixed64();

  public abstract int readFixed32();

  public abstract int readEnum();

  public abstract int readRawByte();

  public abstract long readUInt64();

  public abstract long readSInt64();

  public abstract void pushLimit(int limit)
    throws BaseException;

  public abstract boolean readBool();

  public abstract int readInt32();

  public abstract double readDouble();

  public abstract <T extends ProtoMessage> T readMessage(MessageFactory<T> factory, ExtensionRegistry registry)
    throws BaseException;

  public abstract void popLimit(int limit)
    throws BaseException;

  public abstract int readSInt32();

  public abstract float readFloat();

  public abstract boolean skipField(int tag)
    throws BaseException;

  public abstract boolean readRawBool();

  public abstract long readRawLittleEndian64();

  public abstract String readBytesAsString();

  public abstract int readRawVarint32();

  public abstract int readRawLittleEndian32();

  public abstract int readTag();

  public abstract int setSizeLimit(int limit)
    throws BaseException;
}
