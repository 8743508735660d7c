/*
 * Abstract subclass of ByteSequence that declares no members of its own.
 */
package app.ipc.protocol;

abstract class BaseHolder extends ByteSequence {
}
