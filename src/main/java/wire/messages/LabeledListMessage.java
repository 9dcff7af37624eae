/*
 * Immutable wire message that pairs a label with a list of ListEntryMessage entries and is created
 * through its Builder. Its getters carry ProtoField tags 1 for the label and 2 for the entries.
 */
package wire.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.ProtoField;

public final class LabeledListMessage {
    private final String label;
    private final List<ListEntryMessage> entries;

    LabeledListMessage(String label, List<ListEntryMessage> entries) {
        this.label = label;
        this.entries = entries;
    }

    /**
     * Holds the builder defaults: an empty label and an empty entry list.
     */
    private static final LabeledListMessage DEFAULT_INSTANCE = new Builder().build();

    public static Builder newBuilder() {
        return new Builder();
    }

    @ProtoField(tag = 2)
    public List<ListEntryMessage> getEntries() {
        return entries;
    }

    @ProtoField(tag = 1)
    public String getLabel() {
        return label;
    }

    public static final class Builder {
        private String label = "";
        private List<ListEntryMessage> entries = new ArrayList<>();

        Builder() {
        }

        /**
         * Wraps the current entries list in an unmodifiable view without copying it, so later
         * changes to a list given to setEntries show through in the message. A null list makes
         * unmodifiableList throw NullPointerException.
         */
        public LabeledListMessage build() {
            return new LabeledListMessage(
                    label,
                    Collections.unmodifiableList(entries)
            );
        }

        public Builder setEntries(List<ListEntryMessage> entries) {
            this.entries = entries;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
