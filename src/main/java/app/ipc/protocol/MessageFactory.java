/*
 * Parses a message of type MessageType from a CodedReader, using an ExtensionRegistry.
 */
package app.ipc.protocol;

public interface MessageFactory<MessageType> {
   public MessageType parse(CodedReader buffer, ExtensionRegistry extensionRegistry);
}
