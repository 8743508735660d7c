/*
 * Stand-in for Google Play Services internals: StringList, the protobuf-lite unmodifiable string list. Plain, compiles only.
 */
package app.ipc.protocol;

import java.util.List;

class StringList {
    List<String> list;
}
