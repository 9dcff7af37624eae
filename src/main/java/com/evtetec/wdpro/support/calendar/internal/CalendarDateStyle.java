/*
 * Holds the fixed look and behavior settings for one calendar date cell, and instances are made
 * only through the nested builder. The builder starts from defaults: visible, enabled, selectable
 * and focusable, not a header, the standard date and selected-date font styles, the standard
 * selection color, and background -1. Each setter overrides one value and returns the builder for
 * chaining. build() passes the builder to the private constructor, which copies every value into
 * final fields, so later builder calls do not change styles already built.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.text.SpannableString;

import app.di2.ColorIds;
import app.di2.StyleIds;

/**
 * Neither equals nor hashCode is overridden, so instances compare by identity, and a map keyed by
 * a style finds it only through the exact instance that was built.
 */
public class CalendarDateStyle {

    /**
     * Style resource for the date text in its normal state; selectedFontStyle is kept alongside it
     * for the selected state.
     */
    private final int fontStyle;

    private final int selectedFontStyle;

    private final boolean isVisible;

    /**
     * The builder defaults these three flags to true, while isHeader defaults to false.
     */
    private final boolean isEnabled;
    private final boolean isSelectable;
    private final boolean isFocusable;
    private final boolean isHeader;

    /**
     * Stored exactly as given and null unless the matching builder setter was called; priceValue
     * comes from the builder's setValue.
     */
    private final String categoryName;
    private final String priceValue;
    /**
     * Holds the same SpannableString reference the builder received, so later changes to that
     * object also show up through this style.
     */
    private final SpannableString legendFormattedPrice;
    private final String accessibilityFormattedPrice;
    private final String accessibilitySuffix;

    /**
     * Stays -1 unless setBackground was called.
     */
    private final int background;
    private final int selectionColor;

    private final boolean isSelectionFilled;


    /**
     * Reads each builder value once; selectionColor is read from the builder field directly,
     * because the builder has a public field for it and no getter.
     */
    private CalendarDateStyle(CalendarDateStyleBuilder calendarDateStyleBuilder) {
        this.fontStyle = calendarDateStyleBuilder.getFontStyle();
        this.selectedFontStyle = calendarDateStyleBuilder.getSelectedFontStyle();
        this.isVisible = calendarDateStyleBuilder.isVisible();
        this.isEnabled = calendarDateStyleBuilder.isEnabled();
        this.isSelectable = calendarDateStyleBuilder.isSelectable();
        this.isFocusable = calendarDateStyleBuilder.isFocusable();
        this.isHeader = calendarDateStyleBuilder.isHeader();
        this.categoryName = calendarDateStyleBuilder.getCategoryName();
        this.priceValue = calendarDateStyleBuilder.getValue();
        this.legendFormattedPrice = calendarDateStyleBuilder.getLegendFormattedPrice();
        this.accessibilityFormattedPrice = calendarDateStyleBuilder.getAccessibilityFormattedPrice();
        this.accessibilitySuffix = calendarDateStyleBuilder.getAccessibilitySuffix();
        this.background = calendarDateStyleBuilder.getBackground();
        this.selectionColor = calendarDateStyleBuilder.selectionColor;
        this.isSelectionFilled = calendarDateStyleBuilder.isSelectionFilled();
    }

    public String getAccessibilityFormattedPrice() {
        return accessibilityFormattedPrice;
    }

    public String getAccessibilitySuffix() {
        return accessibilitySuffix;
    }

    public int getBackground() {
        return background;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public int getSelectedFontStyle() {
        return selectedFontStyle;
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isFocusable() {
        return isFocusable;
    }


    public boolean isHeader() {
        return isHeader;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isSelectionFilled() {
        return isSelectionFilled;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Mutable staging area for a style; one builder may build several styles, each keeping the
     * values present when build() ran.
     */
    public static class CalendarDateStyleBuilder {
        /**
         * Public, unlike the other builder fields, and read directly by the style constructor.
         */
        public int selectionColor = ColorIds.calendar_selection_background;
        private String categoryName;
        private boolean isSelectionFilled;
        private int fontStyle = StyleIds.CalendarDate;
        private int selectedFontStyle = StyleIds.CalendarMonthSelectedDate;
        /**
         * -1 marks that no background was set, and the value is passed through unchanged.
         */
        private int background = -1;
        private boolean isVisible = true;
        private boolean isEnabled = true;
        private boolean isSelectable = true;
        private boolean isFocusable = true;
        private boolean isHeader = false;
        private String value;
        private SpannableString legendFormattedPrice;
        private String accessibilityFormattedPrice;
        private String accessibilitySuffix;

        public CalendarDateStyleBuilder setSelectedFontStyle(int selectedFontStyle) {
            this.selectedFontStyle = selectedFontStyle;
            return this;
        }

        public CalendarDateStyleBuilder setSelectionColor(int selectionColor) {
            this.selectionColor = selectionColor;
            return this;
        }

        public CalendarDateStyleBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public CalendarDateStyleBuilder setVisible(boolean visible) {
            this.isVisible = visible;
            return this;
        }

        public CalendarDateStyleBuilder setAccessibilityFormattedPrice(String accessibilityFormattedPrice) {
            this.accessibilityFormattedPrice = accessibilityFormattedPrice;
            return this;
        }

        public CalendarDateStyleBuilder setAccessibilitySuffix(String accessibilitySuffix) {
            this.accessibilitySuffix = accessibilitySuffix;
            return this;
        }

        public CalendarDateStyleBuilder setBackground(int background) {
            this.background = background;
            return this;
        }

        /**
         * Returns a new instance on every call, so two builds from the same builder give two
         * distinct map keys even when their values match.
         */
        public CalendarDateStyle build() {
            return new CalendarDateStyle(this);
        }

        public CalendarDateStyleBuilder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public CalendarDateStyleBuilder setEnabled(boolean enabled) {
            this.isEnabled = enabled;
            return this;
        }

        public CalendarDateStyleBuilder setFocusable(boolean focusable) {
            this.isFocusable = focusable;
            return this;
        }

        public CalendarDateStyleBuilder setFontStyle(int fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public CalendarDateStyleBuilder setHeader(boolean header) {
            this.isHeader = header;
            return this;
        }

        public CalendarDateStyleBuilder setSelectionFilled(boolean selectionFilled) {
            this.isSelectionFilled = selectionFilled;
            return this;
        }


        public CalendarDateStyleBuilder setLegendFormattedPrice(SpannableString legendFormattedPrice) {
            this.legendFormattedPrice = legendFormattedPrice;
            return this;
        }

        public CalendarDateStyleBuilder setSelectable(boolean selectable) {
            this.isSelectable = selectable;
            return this;
        }

        /**
         * These private getters are called only by the enclosing style's constructor, which Java
         * lets reach a nested class's private members.
         */
        private SpannableString getLegendFormattedPrice() {
            return legendFormattedPrice;
        }

        private boolean isVisible() {
            return isVisible;
        }

        private boolean isFocusable() {
            return isFocusable;
        }

        private boolean isEnabled() {
            return isEnabled;
        }

        private boolean isSelectable() {
            return isSelectable;
        }

        private boolean isHeader() {
            return isHeader;
        }

        private String getCategoryName() {
            return categoryName;
        }

        private String getValue() {
            return value;
        }

        private int getFontStyle() {
            return fontStyle;
        }

        private int getSelectedFontStyle() {
            return selectedFontStyle;
        }

        private String getAccessibilityFormattedPrice() {
            return accessibilityFormattedPrice;
        }

        private String getAccessibilitySuffix() {
            return accessibilitySuffix;
        }

        private int getBackground() {
            return background;
        }

        private boolean isSelectionFilled() {
            return isSelectionFilled;
        }
    }
}
