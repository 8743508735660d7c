/*
 * Stand-in for Google Play Services internals: BaseException, the protobuf-lite parse exception base (InvalidProtocolBufferException). Plain, compiles only.
 */
package app.ipc.protocol;

import java.io.IOException;

public class BaseException extends IOException {
    public BaseException(String message) {
        super(message);
    }
}
