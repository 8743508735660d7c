/*
 * Stand-in for Google Play Services internals: ParseException, the protobuf-nano serialization exception. Plain, compiles only.
 */
package app.ipc.protocol;

import java.io.IOException;

public class ParseException extends IOException {
}
