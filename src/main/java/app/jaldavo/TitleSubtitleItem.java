/*
 * Row carrying two int values, title and subtitle, which are set through a Builder and read back
 * by getters.
 */
package app.jaldavo;

import com.evtetec.wdpro.commons.adapter.AdapterItem;

public class TitleSubtitleItem implements AdapterItem {
    private int title;
    private int subtitle;

    /**
     * Copies the builder's values at build time. Any value that was never set stays 0.
     */
    private TitleSubtitleItem(Builder builder) {
        title = Builder.readTitle(builder);
        subtitle = Builder.readSubtitle(builder);
    }

    @Override
    public int getViewType() {
        return 16004;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Setters can be chained. build can be called more than once, and each call makes a separate
     * item from the builder's current values.
     */
    public static class Builder {
        private int title;
        private int subtitle;

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(int subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public TitleSubtitleItem build() {
            return new TitleSubtitleItem(this);
        }

        static int readTitle(Builder builder) {
            return builder.title;
        }

        static int readSubtitle(Builder builder) {
            return builder.subtitle;
        }
    }
}
