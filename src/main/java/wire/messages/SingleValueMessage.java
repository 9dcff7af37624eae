/*
 * Immutable wrapper around one RangeMessage, built through its Builder, whose getter carries
 * ProtoField tag 1. MessageEnvelope carries it as info.
 */
package wire.messages;

import proto.ProtoField;

public final class SingleValueMessage {
    private final RangeMessage value;

    SingleValueMessage(RangeMessage value) {
        this.value = value;
    }

    private static final SingleValueMessage DEFAULT_INSTANCE = new Builder().build();

    public static Builder newBuilder() {
        return new Builder();
    }

    @ProtoField(tag = 1)
    public RangeMessage getValue() {
        return value;
    }

    public static final class Builder {
        /**
         * Stays null unless setValue is called, so getValue on a default message returns null, not
         * a zero range.
         */
        private RangeMessage value = null;

        Builder() {
        }

        public SingleValueMessage build() {
            return new SingleValueMessage(
                    value
            );
        }

        public Builder setValue(RangeMessage value) {
            this.value = value;
            return this;
        }
    }
}
