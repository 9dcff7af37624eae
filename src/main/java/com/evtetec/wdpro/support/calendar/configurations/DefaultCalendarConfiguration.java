/*
 * Holds the calendar settings as fields copied once from a builder and serves them through the
 * configuration getters. Subclasses extend BaseBuilder, whose field initialisers carry the
 * defaults (Sunday as first day, device locale and time zone, month header on, main header off,
 * legend hidden, two legends per line), and pass the builder to the package-private constructor,
 * so only classes in this package can create one. After construction the end date is the only
 * setting with a setter, and setEndDate guards it. Whether the end-of-calendar section is on is
 * not stored but derived from its title and description.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import com.evtetec.wdpro.support.calendar.internal.CalendarDateStyle;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar Configuration with default styles. This class will implement the required interface methods.
 */
public class DefaultCalendarConfiguration implements CalendarConfiguration {
    /**
     * The builder sets this to the current moment in its time zone, so it carries a time of day as
     * well as a date.
     */
    protected Calendar startDate;
    /**
     * Null when the builder's endDate was never called; after construction only setEndDate changes
     * it.
     */
    protected Calendar endDate;

    /**
     * Holds the builder's own list object, not a copy, so anything added to either list shows in
     * both.
     */
    protected List<CalendarCategory> calendarCategoryList;

    /**
     * The null assigned to this first in the constructor is overwritten later by the builder's
     * value, so the builder's value is what remains.
     */
    protected CalendarCategory defaultCalendarCategory;

    protected Locale locale;
    protected TimeZone timeZone;

    protected boolean hasMonthHeader;
    protected int monthHeaderStyle;
    protected int dateFormatId;
    protected int monthHeaderFormatId;
    protected int yearHeaderFormatId;
    protected int accessibleMonthFormatId;
    protected int accessibleDateFormatId;
    protected int yearHeaderStyle;
    protected boolean hasMainHeader;
    protected int mainHeaderStyle;
    protected String mainHeaderLabel;

    protected int monthModeDateHeaderFormatId;
    protected int dayModeDateHeaderFormatId;

    protected int dayHeaderStyle;

    /**
     * Filled from the builder's legendStyleId field, whose name differs from this one.
     */
    protected int legendStyle;

    /**
     * Holds a java.util.Calendar day constant such as Calendar.SUNDAY.
     */
    protected int firstDayOfWeek;

    protected boolean showLegend;
    protected String legendNote;

    /**
     * If either mode flag is true, setEndDate rejects every change.
     */
    protected boolean dayModeOn;
    protected boolean toggleModeOn;

    /**
     * isEndOfCalendarOn returns true only when both this and the description are non-null and
     * non-empty.
     */
    protected String endOfCalendarTitle;
    protected String endOfCalendarDescription;

    protected CalendarCategoryAdapter adapter;
    protected CalendarMonthCellViewAdapter calendarMonthCellViewAdapter;

    /**
     * No default in the builder, so this is null unless a subclass builder sets it.
     */
    protected List<RecyclerView.ItemDecoration> itemDecorations;

    protected MonthCellRecyclerItemAnimatorProvider monthCellRecyclerItemAnimatorProvider;
    protected DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider;

    protected boolean accessibilityCategoryNameEnabled;
    protected boolean clearCalendarSelectionEnabled;

    protected CalendarDateStyle disabledDateStyle;

    protected int maxLegendsPerLine;

    /**
     * Fields are copied by reference, so the Calendar and List objects are shared with the
     * builder; changing them through a builder reused after construction also changes this
     * configuration.
     */
    DefaultCalendarConfiguration(BaseBuilder builder) {
        startDate = builder.startDate;
        endDate = builder.endDate;
        calendarCategoryList = builder.calendarCategoryList;
        defaultCalendarCategory = null;
        locale = builder.locale;
        timeZone = builder.timeZone;
        hasMonthHeader = builder.hasMonthHeader;
        monthHeaderStyle = builder.monthHeaderStyle;
        dateFormatId = builder.dateFormatId;
        monthHeaderFormatId = builder.monthHeaderFormatId;
        yearHeaderFormatId = builder.yearHeaderFormatId;
        accessibleMonthFormatId = builder.accessibleMonthFormatId;
        accessibleDateFormatId = builder.accessibleDateFormatId;
        yearHeaderStyle = builder.yearHeaderStyle;
        hasMainHeader = builder.hasMainHeader;
        mainHeaderStyle = builder.mainHeaderStyle;
        mainHeaderLabel = builder.mainHeaderLabel;
        monthModeDateHeaderFormatId = builder.monthModeDateHeaderFormatId;
        dayModeDateHeaderFormatId = builder.dayModeDateHeaderFormatId;
        dayHeaderStyle = builder.dayHeaderStyle;
        // The builder names this field legendStyleId; the value passes through unchanged.
        legendStyle = builder.legendStyleId;
        firstDayOfWeek = builder.firstDayOfWeek;
        showLegend = builder.showLegend;
        legendNote = builder.legendNote;
        dayModeOn = builder.dayModeOn;
        toggleModeOn = builder.toggleModeOn;
        endOfCalendarTitle = builder.endOfCalendarTitle;
        endOfCalendarDescription = builder.endOfCalendarDescription;
        // Replaces the null set earlier in this constructor.
        defaultCalendarCategory = builder.defaultCalendarCategory;
        adapter = builder.adapter;
        calendarMonthCellViewAdapter = builder.calendarMonthCellViewAdapter;
        itemDecorations = builder.itemDecorations;
        monthCellRecyclerItemAnimatorProvider = builder.monthCellRecyclerItemAnimatorProvider;
        dateAccessibilitySuffixProvider = builder.dateAccessibilitySuffixProvider;
        accessibilityCategoryNameEnabled = builder.accessibilityCategoryNameEnabled;
        clearCalendarSelectionEnabled = builder.clearCalendarSelectionEnabled;
        disabledDateStyle = builder.disabledDateStyle;
        maxLegendsPerLine = builder.maxLegendsPerLine;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Override
    public boolean hasMonthHeader() {
        return hasMonthHeader;
    }

    @Override
    public int getMonthHeaderStyle() {
        return monthHeaderStyle;
    }

    @Override
    public int getDateFormatId() {
        return dateFormatId;
    }

    @Override
    public int getMonthHeaderFormatId() {
        return monthHeaderFormatId;
    }

    @Override
    public int getYearHeaderFormatId() {
        return yearHeaderFormatId;
    }

    @Override
    public int getAccessibleMonthFormatId() {
        return accessibleMonthFormatId;
    }

    @Override
    public int getAccessibleDateFormatId() {
        return accessibleDateFormatId;
    }

    @Override
    public int getYearHeaderStyle() {
        return yearHeaderStyle;
    }

    @Override
    public boolean hasMainHeader() {
        return hasMainHeader;
    }

    @Override
    public int getMainHeaderStyle() {
        return mainHeaderStyle;
    }

    @Override
    public String getMainHeaderLabel() {
        return mainHeaderLabel;
    }

    @Override
    public int getMonthModeDateHeaderFormatId() {
        return monthModeDateHeaderFormatId;
    }

    @Override
    public int getDayModeDateHeaderFormatId() {
        return dayModeDateHeaderFormatId;
    }

    @Override
    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * Checks run in a fixed order: day or toggle mode rejects any value, even a valid one, before
     * the date itself is looked at.
     */
    @Override
    public void setEndDate(Calendar endDate) {
        if (dayModeOn || toggleModeOn) {
            throw new UnsupportedOperationException("Dynamic end date changes are not supported for Day Mode.");
        } else if (endDate == null || !endDate.after(startDate)) {
            throw new UnsupportedOperationException("Invalid end date.");
        } else {
            // Only the reference is stored, so the caller's Calendar object becomes the end date.
            this.endDate = endDate;
        }
    }

    @Override
    public Calendar getStartDate() {
        return startDate;
    }

    @Override
    public int getLegendStyle() {
        return legendStyle;
    }

    @Override
    public boolean getShowLegend() {
        return showLegend;
    }

    @Override
    public String getLegendNote() {
        return legendNote;
    }

    /**
     * Returns the stored list itself, so a caller adding to it changes this configuration.
     */
    @Override
    public List<CalendarCategory> getCalendarCategoryList() {
        return calendarCategoryList;
    }

    @Override
    public CalendarCategory getDefaultCalendarCategory() {
        return defaultCalendarCategory;
    }

    @Override
    public boolean isDayModeOn() {
        return dayModeOn;
    }

    @Override
    public boolean isToggleModeOn() {
        return toggleModeOn;
    }

    @Override
    public boolean isEndOfCalendarOn() {
        // Strings.isNullOrEmpty treats null and empty the same. Example: a title with a null
        // description gives false, and so does the reverse.
        return !Strings.isNullOrEmpty(endOfCalendarTitle) && !Strings.isNullOrEmpty(endOfCalendarDescription);
    }

    @Override
    public String getEndOfCalendarTitle() {
        return endOfCalendarTitle;
    }

    @Override
    public String getEndOfCalendarDescription() {
        return endOfCalendarDescription;
    }

    @Override
    public CalendarCategoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public CalendarMonthCellViewAdapter getMonthCellViewAdapter() {
        return calendarMonthCellViewAdapter;
    }

    /**
     * May be null; see the builder field.
     */
    @Override
    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        return itemDecorations;
    }

    @Override
    public MonthCellRecyclerItemAnimatorProvider getMonthCellRecyclerItemAnimatorProvider() {
        return monthCellRecyclerItemAnimatorProvider;
    }

    @Override
    public DateAccessibilitySuffixProvider getDateAccessibilitySuffixProvider() {
        return dateAccessibilitySuffixProvider;
    }

    @Override
    public boolean isAccessibilityCategoryNameEnabled() {
        return accessibilityCategoryNameEnabled;
    }

    @Override
    public boolean isClearCalendarSelectionEnabled() {
        return clearCalendarSelectionEnabled;
    }

    /**
     * Returns maxLegendsPerLine, which is two unless a subclass builder assigns another value.
     */
    @Override
    public int geMaxLegendsPerLine() {
        return maxLegendsPerLine;
    }

    @Override
    public CalendarDateStyle getDisabledDateStyle() {
        return disabledDateStyle;
    }

    /**
     * A base builder for constructing the calendar settings. This class should only be extended,
     * and not instantiated.
     *
     * @param <T>
     */
    public static abstract class BaseBuilder<T extends BaseBuilder> {

        /**
         * No setter exists for startDate in this builder; the constructor sets it, and timeZone
         * resets it.
         */
        protected Calendar startDate;
        protected Calendar endDate;

        protected List<CalendarCategory> calendarCategoryList = Lists.newArrayList();

        /**
         * Both defaults are read from the device when the builder object is created.
         */
        protected Locale locale = Locale.getDefault();
        protected TimeZone timeZone = TimeZone.getDefault();

        protected boolean hasMonthHeader = true;
        protected int monthHeaderStyle = R.style.CalendarMonthHeader;
        protected int dateFormatId = R.string.calendar_date_format;
        protected int monthHeaderFormatId = R.string.calendar_month_header_format;
        protected int yearHeaderFormatId = R.string.calendar_year_header_format;
        protected int accessibleMonthFormatId = R.string.calendar_accessible_month_format;
        protected int accessibleDateFormatId = R.string.calendar_accessible_date_format;

        protected int monthModeDateHeaderFormatId = R.string.calendar_month_mode_date_header_format;
        protected int dayModeDateHeaderFormatId = R.string.calendar_day_mode_date_header_format;

        protected int yearHeaderStyle = R.style.CalendarYearHeader;
        protected boolean hasMainHeader = false;
        protected int mainHeaderStyle = R.style.CalendarMainHeader;
        protected String mainHeaderLabel = null;
        protected int dayHeaderStyle = R.style.CalendarDayHeader;

        /**
         * Copied as-is into the configuration's legendStyle.
         */
        protected int legendStyleId = 1;
        protected int firstDayOfWeek = Calendar.SUNDAY;
        protected boolean showLegend = false;

        protected String legendNote = null;

        protected boolean dayModeOn = false;
        protected boolean toggleModeOn = false;

        protected String endOfCalendarTitle;
        protected String endOfCalendarDescription;

        protected CalendarCategory defaultCalendarCategory = null;

        protected CalendarCategoryAdapter adapter;
        protected CalendarMonthCellViewAdapter calendarMonthCellViewAdapter;

        /**
         * Left null by default; the configuration passes the null through to getItemDecorations.
         */
        protected List<RecyclerView.ItemDecoration> itemDecorations;

        protected MonthCellRecyclerItemAnimatorProvider monthCellRecyclerItemAnimatorProvider;
        protected DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider;

        protected boolean accessibilityCategoryNameEnabled = true;
        protected boolean clearCalendarSelectionEnabled = true;
        protected boolean nonSelectableAccessible = false;

        protected CalendarDateStyle disabledDateStyle;

        /**
         * Returned by geMaxLegendsPerLine when no subclass changes it.
         */
        protected int maxLegendsPerLine = 2;

        /**
         * Field initialisers run before this body, so timeZone already holds the device default
         * here and startDate becomes the current moment in that zone.
         */
        public BaseBuilder() {
            startDate = new GregorianCalendar(timeZone);
        }

        /**
         * Stored without any check; the rule that the end must be after startDate is applied only
         * in setEndDate.
         */
        public T endDate(Calendar endDate) {
            this.endDate = endDate;
            // The cast to T is unchecked. It hands back the subclass builder so chained calls can
            // still reach subclass methods such as dayModeOn, provided T is that subclass.
            return (T) this;
        }

        /**
         * If this stays null, StandardCalendarConfiguration's build installs an adapter that puts
         * all dates in the default category.
         */
        public T adapter(CalendarCategoryAdapter adapter) {
            this.adapter = adapter;
            return (T) this;
        }

        /**
         * Keeps startDate in step with the chosen zone.
         */
        public T timeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
            // Rebuilds startDate as the current moment in the new zone, so any earlier startDate
            // value is discarded; an endDate set earlier keeps its own zone and is not adjusted.
            this.startDate = new GregorianCalendar(timeZone);
            return (T) this;
        }
    }
}
