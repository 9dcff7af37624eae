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

    public CalendarCategory(CalendarCategoryInformation calendarCategoryInformation, int boxBackground, int fontStyle,
                            boolean selectable, int selectionColor) {
        this.calendarCategoryInformation = calendarCategoryInformation;
        this.boxBackground = boxBackground;
        this.fontStyle = fontStyle;
        this.selectable = selectable;
        this.selectionColor = selectionColor;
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
}
