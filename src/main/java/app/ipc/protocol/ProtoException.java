/*
 * A BaseException subtype that carries only a message string.
 */
package app.ipc.protocol;

public final class ProtoException extends BaseException {
    public ProtoException(String str) {
        super(str);
    }
}
