/*
 * Marker interface with no members, typed by a MessageLite subtype.
 */
package app.ipc.protocol;

public interface BoundedMessage<T extends MessageLite> {
}
