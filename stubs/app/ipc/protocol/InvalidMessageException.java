/*
 * Stand-in for Google Play Services internals: InvalidMessageException, the protobuf-nano parse exception (InvalidProtocolBufferNanoException). Plain, compiles only.
 */
package app.ipc.protocol;

import java.io.IOException;

public class InvalidMessageException extends IOException {
}
