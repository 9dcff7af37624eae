/*
 * Picks the CalendarDateStyle for a date cell by a fixed order of rules: outside the shown month,
 * then past or outside the allowed range, then today, then any category whose ranges contain the
 * date, then the default. The builder's constructor prepares styles for the hidden, disabled,
 * default and day-header cases. Callers may replace the default and disabled styles and add
 * category styles with their ranges before build() hands everything to the factory.
 * putCategoryStyle later swaps category ranges in the same map the builder filled.
 */
package com.evtetec.wdpro.support.calendar.internal;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.calendar.DateRange;
import calendar.CalendarUtils;
import app.di2.StyleIds;

class MonthCellStyleFactory {

    private final CalendarDateStyle notVisibleDateStyle;
    private final CalendarDateStyle disabledDateStyle;
    private final CalendarDateStyle defaultDateStyle;
    private final CalendarDateStyle dayHeaderStyle;
    private final CalendarDateStyle todayDateStyle;
    /**
     * Keyed by style identity; this is the builder's own map object, so the builder and every
     * factory built from it share it.
     */
    private final HashMap<CalendarDateStyle, List<DateRange>> categoryStyles;
    private final Locale locale;
    private final DateRange dateRange;


    private MonthCellStyleFactory(MonthCellStyleFactoryBuilder builder) {
        this.defaultDateStyle = builder.defaultDateStyle;
        this.dayHeaderStyle = builder.dayHeaderStyle;
        this.notVisibleDateStyle = builder.notVisibleDateStyle;
        this.disabledDateStyle = builder.disabledDateStyle;
        this.todayDateStyle = builder.todayDateStyle;
        this.categoryStyles = builder.categoryStyles;
        this.locale = builder.getLocale();
        this.dateRange = builder.getDateRange();
    }

    public CalendarDateStyle getDayHeaderStyle() {
        return dayHeaderStyle;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * For a date from the previous month, isBeforeMonth is true and the hidden style wins, even if
     * that date is also in a category range.
     */
    public CalendarDateStyle resolveStyle(MonthGrid monthGrid, Calendar cellDate) {
        if (monthGrid.isBeforeMonth(cellDate) || monthGrid.isAfterMonth(cellDate)) {
            return notVisibleDateStyle;
        } else if (monthGrid.isBeforeToday(cellDate) || !CalendarUtils.isDateInRange(dateRange, cellDate)) {
            return disabledDateStyle;
        } else if (monthGrid.isToday(cellDate) && todayDateStyle != null) {
            return todayDateStyle;
        } else {
            // HashMap iteration order is unspecified, so when two categories have overlapping
            // ranges, the one a date gets is not fixed.
            for (CalendarDateStyle styleCategoryItem : categoryStyles.keySet()) {
                List<DateRange> categoryDateRange = categoryStyles.get(styleCategoryItem);
                for (DateRange dateRange : categoryDateRange) {
                    if (CalendarUtils.isDateInRange(dateRange, cellDate)) {
                        return styleCategoryItem;
                    }
                }
            }
            return defaultDateStyle;
        }
    }

    /**
     * Builds a grid for the date's own month, so the date is judged against that month and the
     * current day.
     */
    public CalendarDateStyle getStyleForDate(Calendar cellDate) {
        MonthGrid monthGrid = new MonthGrid(cellDate);
        return resolveStyle(monthGrid, cellDate);
    }

    /**
     * Replaces the ranges of an existing key, or adds a new entry when this exact style instance
     * is not yet a key.
     */
    public void putCategoryStyle(CalendarDateStyle style, List<DateRange> updatedData) {
        categoryStyles.put(style, updatedData);
    }

    public static class MonthCellStyleFactoryBuilder {
        final HashMap<CalendarDateStyle, List<DateRange>> categoryStyles = new HashMap<CalendarDateStyle, List<DateRange>>();
        private Locale locale;
        private DateRange dateRange;
        private CalendarDateStyle notVisibleDateStyle;
        private CalendarDateStyle disabledDateStyle;
        private CalendarDateStyle defaultDateStyle;
        private CalendarDateStyle dayHeaderStyle;
        private CalendarDateStyle todayDateStyle;

        public MonthCellStyleFactoryBuilder() {
            // Unless setDefaultDateStyle is called, dates matching no category get this style,
            // which is disabled and not selectable.
            defaultDateStyle = new CalendarDateStyle.CalendarDateStyleBuilder()
                    .setFontStyle(StyleIds.CalendarDisabledDate)
                    .setEnabled(false)
                    .setSelectable(false)
                    .setFocusable(false)
                    .build();
            dayHeaderStyle = new CalendarDateStyle.CalendarDateStyleBuilder()
                    .setFontStyle(StyleIds.CalendarDayHeader)
                    .setEnabled(false)
                    .setSelectable(false)
                    .setFocusable(false)
                    .setHeader(true)
                    .build();
            notVisibleDateStyle = new CalendarDateStyle.CalendarDateStyleBuilder()
                    .setFontStyle(StyleIds.CalendarDisabledDate)
                    .setVisible(false)
                    .setEnabled(false)
                    .setSelectable(false)
                    .setFocusable(false)
                    .build();
            // Unlike the other prepared styles it leaves enabled at its default of true, and turns
            // off only selection and focus.
            disabledDateStyle = new CalendarDateStyle.CalendarDateStyleBuilder()
                    .setFontStyle(StyleIds.CalendarDisabledDate)
                    .setSelectable(false)
                    .setFocusable(false)
                    .build();
        }

        public MonthCellStyleFactory build() {
            return new MonthCellStyleFactory(this);
        }

        /**
         * Adding the same style twice keeps only the last list of ranges.
         */
        public MonthCellStyleFactoryBuilder addCategoryStyle(List<DateRange> dateRange, CalendarDateStyle styleCategoryItem) {
            this.categoryStyles.put(styleCategoryItem, dateRange);
            return this;
        }

        public MonthCellStyleFactoryBuilder setDateRange(DateRange dateRange) {
            this.dateRange = dateRange;
            return this;
        }

        public MonthCellStyleFactoryBuilder setDefaultDateStyle(CalendarDateStyle defaultDateStyle) {
            this.defaultDateStyle = defaultDateStyle;
            return this;
        }

        public MonthCellStyleFactoryBuilder setDisabledDateStyle(CalendarDateStyle disabledDateStyle) {
            this.disabledDateStyle = disabledDateStyle;
            return this;
        }

        public MonthCellStyleFactoryBuilder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        private DateRange getDateRange() {
            return dateRange;
        }

        private Locale getLocale() {
            return locale;
        }
    }
}
