/*
 * Generic message row for the today list, holding title and subtitle ints set through its Builder,
 * shown with view type 16004.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public class TodayMessage implements RecyclerViewType {

    private int title;
    private int subtitle;

    /**
     * Any value the builder did not set stays 0.
     */
    private TodayMessage(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
    }

    public int getTitle() {
        return title;
    }

    public int getSubtitle() {
        return subtitle;
    }

    @Override
    public int getViewType() {
        return 16004;
    }

    public static class Builder {

        private int title;
        private int subtitle;

        public Builder withTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder withSubtitle(int subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public TodayMessage build() {
            return new TodayMessage(this);
        }
    }
}
