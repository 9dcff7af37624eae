package com.evtetec.wdpro.support.calendar.model;

/**
 * How the days of one category (a price band, a closed day...) look in the calendar, with the
 * category's information for the legend and the days' descriptions. -1 leaves the box background
 * and the font style unset.
 */
public final class CalendarCategory {

    private final CalendarCategoryInformation calendarCategoryInformation;
    private final int boxBackground;
    private final int fontStyle;
    private final boolean selectable;
    private final int selectionColor;
    private final boolean selectionFilled;

    private CalendarCategory(Builder builder) {
        this.calendarCategoryInformation = builder.calendarCategoryInformation;
        this.boxBackground = builder.boxBackground;
        this.fontStyle = builder.fontStyle;
        this.selectable = builder.selectable;
        this.selectionColor = builder.selectionColor;
        this.selectionFilled = builder.selectionFilled;
    }

    public CalendarCategoryInformation getCalendarCategoryInformation() {
        return calendarCategoryInformation;
    }

    public int getBoxBackground() {
        return boxBackground;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    /** Whether the selected day is drawn filled with the selection colour, or only outlined. */
    public boolean isSelectionFilled() {
        return selectionFilled;
    }

    public static final class Builder {
        private CalendarCategoryInformation calendarCategoryInformation;
        private int boxBackground = -1;
        private int fontStyle = -1;
        private boolean selectable = true;
        private int selectionColor = -1;
        private boolean selectionFilled;

        public Builder calendarCategoryInformation(CalendarCategoryInformation calendarCategoryInformation) {
            this.calendarCategoryInformation = calendarCategoryInformation;
            return this;
        }

        public Builder boxBackground(int boxBackground) {
            this.boxBackground = boxBackground;
            return this;
        }

        public Builder fontStyle(int fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public Builder selectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public Builder selectionColor(int selectionColor) {
            this.selectionColor = selectionColor;
            return this;
        }

        public Builder selectionFilled(boolean selectionFilled) {
            this.selectionFilled = selectionFilled;
            return this;
        }

        public CalendarCategory build() {
            return new CalendarCategory(this);
        }
    }
}
