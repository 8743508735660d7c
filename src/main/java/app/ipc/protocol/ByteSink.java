/*
 * Abstract destination that takes length bytes of an array, starting at offset.
 */
package app.ipc.protocol;

public abstract class ByteSink
{
  public abstract void write(byte[] bytes, int offset, int length);
}
