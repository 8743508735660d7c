/*
 * Stand-in for Google Play Services internals: PointMessage, a protobuf-lite message with its Builder. Plain, compiles only.
 */
package app.ipc.protocol;

public class PointMessage {
    public static PointMessage getDefaultInstance() {
        return null;
    }

    public Object toBuilder() {
        return null;
    }

    public static class Builder {
        public Builder mergeFrom(PointMessage other) {
            return this;
        }

        public Object buildPartial() {
            return null;
        }
    }
}
