/*
 * Stand-in for Google Play Services internals: FieldSet, the protobuf-lite extension field set. Plain, holds no fields.
 */
package app.ipc.protocol;

final class FieldSet<T extends MessageType<T>> implements Cloneable {
    private boolean immutable;

    boolean isImmutable() {
        return immutable;
    }

    void makeImmutable() {
        immutable = true;
    }

    @Override
    public FieldSet<T> clone() {
        return new FieldSet<T>();
    }
}
