/*
 * Stand-in for Google Play Services internals: UnknownFieldSet is UnknownFieldData under another name, with the clone ProtoUtil calls. Plain, compiles only.
 */
package app.ipc.protocol;

public class UnknownFieldSet extends UnknownFieldData implements Cloneable {
    @Override
    public Object clone() {
        return this;
    }
}
