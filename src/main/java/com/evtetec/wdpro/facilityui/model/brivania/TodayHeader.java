/*
 * Section header row for the today list, built through its Builder, carrying a title, an item
 * count used only for accessibility text, and a header color that defaults to the gray text color.
 * It uses view type 16001.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class TodayHeader implements RecyclerViewType {

    private final String title;
    private final int itemCount;
    private final int headerColor;

    private TodayHeader(Builder builder) {
        this.title = builder.title;
        this.itemCount = builder.itemCount;
        this.headerColor = builder.headerColor;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The spoken description is the title followed by the localized items-in-list phrase filled
     * with itemCount, for example the title then a phrase built from 3.
     */
    public String getContentDescription(Context context) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context).appendWithSeparator(title);
        builder.appendWithSeparator(context.getString(R.string.accessibility_items_in_list, itemCount));
        return builder.toString();
    }

    public int getHeaderColor() {
        return headerColor;
    }

    @Override
    public int getViewType() {
        return 16001;
    }

    /**
     * Nothing is required: title stays null and itemCount stays 0 unless set.
     */
    public static class Builder {

        private String title;
        private int itemCount;
        /**
         * Used when withColor is never called.
         */
        private int headerColor = R.color.text_gray;

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder withColor(int color) {
            this.headerColor = color;
            return this;
        }

        public TodayHeader build() {
            return new TodayHeader(this);
        }
    }
}
