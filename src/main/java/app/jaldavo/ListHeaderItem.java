/*
 * Header row for a list, holding a title, a color value and the number of items below it, all
 * fixed through a Builder. describe turns the title and count into an accessibility phrase.
 */
package app.jaldavo;

import android.content.Context;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.dashboard.res.ColorResources;
import app.dashboard.res.StringResources;
import com.evtetec.wdpro.commons.adapter.AdapterItem;

public class ListHeaderItem implements AdapterItem {
    private final String title;
    private final int headerColor;
    private final int itemCount;

    @Override
    public int getViewType() {
        return 16001;
    }

    /**
     * Copies the builder's current values, so changing the builder afterwards does not affect an
     * item already built.
     */
    private ListHeaderItem(Builder builder) {
        title = Builder.readTitle(builder);
        itemCount = Builder.readItemCount(builder);
        headerColor = Builder.readHeaderColor(builder);
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Speaks the title, then the localized items-in-list string with itemCount as its format
     * argument. A count that was never set is spoken as 0.
     */
    public String describe(Context context) {
        return new ContentDescriptionBuilder(context)
                .appendPhrase(title).appendPhrase(context.getString(StringResources.accessibility_items_in_list, itemCount))
                .toString();
    }

    /**
     * Fields left unset keep their defaults: title null, itemCount 0 and headerColor
     * ColorResources.text_gray. Setters return the builder so calls can be chained.
     */
    public static class Builder {
        private String title;
        private int itemCount;
        private int headerColor = ColorResources.text_gray;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItemCount(int itemCount){
            this.itemCount = itemCount;
            return this;
        }

        public Builder setHeaderColor(int headerColor) {
            this.headerColor = headerColor;
            return this;
        }

        public ListHeaderItem build() {
            return new ListHeaderItem(this);
        }

        static String readTitle(Builder builder) {
            return builder.title;
        }

        static int readItemCount(Builder builder) {
            return builder.itemCount;
        }

        static int readHeaderColor(Builder builder) {
            return builder.headerColor;
        }
    }
}
