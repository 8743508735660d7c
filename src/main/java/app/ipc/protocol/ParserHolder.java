/*
 * Class that implements BoundedMessage over ProtoDefinitions.Kind and declares no members of its
 * own.
 */
package app.ipc.protocol;

final class ParserHolder implements BoundedMessage<ProtoDefinitions.Kind> {
}
