/*
 * Stand-in for Google Play Services internals: RepeatedHelper is ProtoArrays (WireFormatNano) under another name; ProtoArrays does the job. Plain, compiles only.
 */
package app.ipc.protocol;

public class RepeatedHelper extends ProtoArrays {
}
