/*
 * Holds the name and price data for one calendar category, used to fill a calendar cell and its
 * legend entry. Both constructors are private, so instances come only from the nested Builder,
 * whose build() copies its current values into a new object. The price getters fall back step by
 * step: the accessibility text comes from the legend text, and the legend text comes from the raw
 * price value. Equality and hashing look only at the category name and the price value.
 */
package com.evtetec.wdpro.support.calendar.model;

import android.text.SpannableString;

import java.util.Objects;

/**
 * This is POJO providing information needed to create the cell information as well as the legend.
 */
public final class CalendarCategoryInformation {

    private String categoryName;
    private String priceValue;
    /**
     * Optional styled price for the legend; when it is null, getLegendFormattedPrice wraps
     * priceValue instead.
     */
    private SpannableString legendFormattedPrice;
    private String accessibilityFormattedPrice;
    private String accessibilitySuffix;
    private int boxBackground;

    private CalendarCategoryInformation() {
        // do nothing
    }

    /**
     * Copies each builder field as is, so the SpannableString reference is shared with the builder
     * rather than duplicated.
     */
    private CalendarCategoryInformation(Builder builder) {
        this.categoryName = builder.categoryName;
        this.priceValue = builder.priceValue;
        this.legendFormattedPrice = builder.legendFormattedPrice;
        this.accessibilityFormattedPrice = builder.accessibilityFormattedPrice;
        this.accessibilitySuffix = builder.accessibilitySuffix;
        this.boxBackground = builder.boxBackground;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPriceValue() {
        return priceValue;
    }

    /**
     * Prefers the explicit styled price; otherwise it wraps priceValue in a new unstyled
     * SpannableString on each call. For example, priceValue "120" with no legend value gives a
     * fresh SpannableString "120". It returns null only when both fields are null.
     */
    public SpannableString getLegendFormattedPrice() {
        if (legendFormattedPrice != null) {
            return legendFormattedPrice;
        } else if (priceValue != null) {
            return new SpannableString(priceValue);
        }
        return null;
    }

    /**
     * Falls back through getLegendFormattedPrice, giving the chain accessibility text, then legend
     * text with its spans dropped by toString, then priceValue; the result is null only when all
     * three are null.
     */
    public String getAccessibilityFormattedPrice() {
        if (accessibilityFormattedPrice != null) {
            return accessibilityFormattedPrice;
        }
        SpannableString spannablePrice = getLegendFormattedPrice();
        if (spannablePrice != null) {
            return spannablePrice.toString();
        }
        return null;
    }

    public String getAccessibilitySuffix() {
        return accessibilitySuffix;
    }

    public static class Builder {
        private String categoryName;
        private String priceValue;
        private SpannableString legendFormattedPrice;
        private String accessibilityFormattedPrice;
        private String accessibilitySuffix;
        private int boxBackground;

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder priceValue(String priceValue) {
            this.priceValue = priceValue;
            return this;
        }

        public Builder legendFormattedPrice(SpannableString legendFormattedPrice) {
            this.legendFormattedPrice = legendFormattedPrice;
            return this;
        }

        public Builder accessibilityFormattedPrice(String accessibilityFormattedPrice) {
            this.accessibilityFormattedPrice = accessibilityFormattedPrice;
            return this;
        }

        public Builder accessibilitySuffix(String accessibilitySuffix) {
            this.accessibilitySuffix = accessibilitySuffix;
            return this;
        }

        public Builder boxBackground(int boxBackground) {
            this.boxBackground = boxBackground;
            return this;
        }

        /**
         * Each call returns a new instance holding the builder's current values, so one builder
         * can produce several objects.
         */
        public CalendarCategoryInformation build() {
            return new CalendarCategoryInformation(this);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CalendarCategoryInformation)) {
            return false;
        }

        CalendarCategoryInformation comparable = (CalendarCategoryInformation) obj;
        
        // A null field on this object matches any value in the other object. An instance with both
        // fields null therefore equals every CalendarCategoryInformation, while the reverse
        // comparison need not hold.
        return ((categoryName == null || categoryName.equals(comparable.categoryName))
                && (priceValue == null || priceValue.equals(comparable.priceValue)));
    }
    
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(categoryName, priceValue);
    }
}
