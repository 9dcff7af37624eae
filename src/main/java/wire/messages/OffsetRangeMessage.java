/*
 * Immutable pair of long start and end offsets, built through its Builder, with both values
 * defaulting to zero. Its getters carry ProtoField tags 1 for start and 2 for end.
 */
package wire.messages;

import proto.ProtoField;

public final class OffsetRangeMessage {
    private final long start;
    private final long end;

    OffsetRangeMessage(long start, long end) {
        this.start = start;
        this.end = end;
    }

    private static final OffsetRangeMessage DEFAULT_INSTANCE = new Builder().build();

    public static Builder newBuilder() {
        return new Builder();
    }

    @ProtoField(tag = 2)
    public long getEnd() {
        return end;
    }

    @ProtoField(tag = 1)
    public long getStart() {
        return start;
    }

    public static final class Builder {
        private long start = 0L;
        private long end = 0L;

        Builder() {
        }

        /**
         * No ordering check is made: setStart(10) with setEnd(5) builds a message whose start is
         * greater than its end.
         */
        public OffsetRangeMessage build() {
            return new OffsetRangeMessage(
                    start,
                    end
            );
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }
    }
}
