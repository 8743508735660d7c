/*
 * Stand-in for Google Play Services internals: ProtoArrays, the protobuf-nano wire-format helpers (WireFormatNano); one count function under its three names. Plain, compiles only.
 */
package app.ipc.protocol;

public class ProtoArrays {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final String[] EMPTY_STRINGS = new String[0];

    public static int repeatedFieldArrayLength(CodedInput input, int tag) {
        return 0;
    }

    public static int repeatedFieldCount(InputReader input, int tag) {
        return repeatedFieldArrayLength(input, tag);
    }

    public static int countRepeated(InputReader input, int tag) {
        return repeatedFieldArrayLength(input, tag);
    }
}
