/*
 * Immutable envelope holding a type range, a list of labeled lists, a single-value info and a
 * name. It is assembled by its Builder and serialized by toByteArray through ProtoEncoder. Its
 * getters carry ProtoField tags 1 to 4, in the order type, items, info, name.
 */
package wire.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import encoder.ProtoEncoder;

import proto.ProtoField;

public final class MessageEnvelope {
    private final OffsetRangeMessage type;
    private final List<LabeledListMessage> items;
    private final SingleValueMessage info;
    private final String name;

    MessageEnvelope(OffsetRangeMessage type, List<LabeledListMessage> items, SingleValueMessage info, String name) {
        this.type = type;
        this.items = items;
        this.info = info;
        this.name = name;
    }

    /**
     * Built from an untouched Builder, so type and info are null, there are no items and the name
     * is empty.
     */
    private static final MessageEnvelope DEFAULT_INSTANCE = new Builder().build();

    public static Builder newBuilder() {
        return new Builder();
    }

    @ProtoField(tag = 4)
    public String getName() {
        return name;
    }

    @ProtoField(tag = 3)
    public SingleValueMessage getInfo() {
        return info;
    }

    @ProtoField(tag = 2)
    public List<LabeledListMessage> getItems() {
        return items;
    }

    @ProtoField(tag = 1)
    public OffsetRangeMessage getType() {
        return type;
    }

    /**
     * Passes this whole message to ProtoEncoder and returns the bytes it produces.
     */
    public byte[] toByteArray() {
        return ProtoEncoder.encode(this);
    }

    public static final class Builder {
        private OffsetRangeMessage type = null;
        private List<LabeledListMessage> items = new ArrayList<>();
        private SingleValueMessage info = null;
        private String name = "";

        Builder() {
        }

        /**
         * Appends rather than replaces, so duplicates are kept in call order: adding A, then B,
         * then A gives a list of three.
         */
        public Builder addItem(LabeledListMessage item) {
            items.add(item);
            return this;
        }

        public MessageEnvelope build() {
            // Copies the list before wrapping it, so the builder can keep adding items after build
            // without altering messages already built.
            List<LabeledListMessage> itemsCopy = Collections.unmodifiableList(new ArrayList<>(items));
            return new MessageEnvelope(
                    type,
                    itemsCopy,
                    info,
                    name
            );
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setInfo(SingleValueMessage info) {
            this.info = info;
            return this;
        }

        public Builder setType(OffsetRangeMessage type) {
            this.type = type;
            return this;
        }
    }
}
