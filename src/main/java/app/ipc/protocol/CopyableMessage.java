/*
 * A message type that also declares a copy returning its own kind.
 */
package app.ipc.protocol;

public interface CopyableMessage extends Message2, Cloneable {
    CopyableMessage copy();
}
