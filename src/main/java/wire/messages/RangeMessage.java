/*
 * Immutable pair of long start and end values with the same shape and tag numbers as
 * OffsetRangeMessage, built through its Builder with zero defaults. SingleValueMessage holds one
 * of these as its value.
 */
package wire.messages;

import proto.ProtoField;

public final class RangeMessage {
    private final long start;
    private final long end;

    RangeMessage(long start, long end) {
        this.start = start;
        this.end = end;
    }

    private static final RangeMessage DEFAULT_INSTANCE = new Builder().build();

    public static Builder newBuilder() {
        return new Builder();
    }

    @ProtoField(tag = 1)
    public long getStart() {
        return start;
    }

    @ProtoField(tag = 2)
    public long getEnd() {
        return end;
    }

    public static final class Builder {
        private long start = 0L;
        private long end = 0L;

        Builder() {
        }

        /**
         * Uses whatever values were set last: calling setStart with 3 and then with 7 gives start
         * 7.
         */
        public RangeMessage build() {
            return new RangeMessage(
                    start,
                    end
            );
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }
    }
}
