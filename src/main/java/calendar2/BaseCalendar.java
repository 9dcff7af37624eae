/*
 * Calendar configuration built in two steps: a self-typed builder gathers defaults and the
 * caller's choices, and the protected constructor copies every builder value into the calendar,
 * which then serves them through the CalendarSettings getters. Subclasses pair their own builder
 * with this one and call this constructor from build(). Object values such as the category list,
 * the dates and the decorations are copied by reference, so the calendar and its builder share
 * those objects. Among the public methods, only setEndDate changes state after construction, and
 * it checks the mode and the date order first. The footer, page adapter and listener getters
 * return null at this level.
 */
package calendar2;

import android.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarDayStyle;
import app.di2.StringIds;
import app.di2.StyleIds;

import calendar.CalendarViewHolder;

import com.evtetec.wdpro.support.calendar.CalendarDataSource;
import com.evtetec.wdpro.support.calendar.internal.CalendarDateStyle;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewHolder;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base class for a calendar
 */
public class BaseCalendar implements CalendarSettings {

    /**
     * Filled from the builder like the fields below. maxLegendsPerLine defaults to 2, the
     * navigation-button flag to false and clearing the selection to true.
     */
    protected boolean hasPreviousForwardButton;
    protected int maxLegendsPerLine;
    protected CalendarDateStyle disabledDateStyle;
    protected boolean clearCalendarSelectionEnabled;

    @Override
    public int getAccessibleMonthFormatId() {
        return accessibleMonthFormatId;
    }

    @Override
    public int getMainHeaderStyle() {
        return mainHeaderStyle;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public int getDayModeDateHeaderFormatId() {
        return dayModeDateHeaderFormatId;
    }

    /**
     * Always null at this level.
     */
    @Override
    public CalendarViewHolder<MonthCellViewHolder> getPageAdapter() {
        return null;
    }

    @Override
    public boolean isAccessibilityCategoryNameEnabled() {
        return accessibilityCategoryNameEnabled;
    }

    /**
     * Rejects any change while day mode or toggle mode is on, then requires a non-null end
     * strictly after startDate. Example: with start and end both at 1 March 00:00 the call fails,
     * because after() is false for equal times, while 2 March passes. If startDate is null,
     * Calendar.after returns false, so every end date is rejected. Both checks throw
     * UnsupportedOperationException and leave the old endDate in place.
     */
    @Override
    public void setEndDate(Calendar endDate) {

        if ( dayModeOn || toggleModeOn ) {
            throw new UnsupportedOperationException("Dynamic end date changes are not supported for Day Mode.");
        }

        if ( endDate == null || !endDate.after(startDate) ) {
            throw new UnsupportedOperationException("Invalid end date.");
        }

        // Stores the caller's Calendar object itself, so changes the caller later makes to that
        // object also move this calendar's end date.
        this.endDate = endDate;

    }

    /**
     * Overrides the interface default of false with the flag supplied by the builder.
     */
    @Override
    public boolean hasPreviousForwardButton() {
        return hasPreviousForwardButton;
    }

    protected Calendar startDate;
    protected Calendar endDate;
    protected List<CalendarDayStyle> calendarCategoryList;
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
    protected int legendStyle;
    protected int firstDayOfWeek;
    protected boolean showLegend;
    protected String legendNote;
    protected boolean dayModeOn;
    protected boolean toggleModeOn;
    protected String endOfCalendarTitle;
    protected String endOfCalendarDescription;
    protected CalendarDayStyle defaultCalendarCategory;
    protected CalendarDataSource adapter;
    protected List<RecyclerView.ItemDecoration> itemDecorations;
    protected boolean accessibilityCategoryNameEnabled;

    /**
     * Copies references, not contents. The category list and item decorations are the builder's
     * own objects, so adding a category to the builder after build() also shows up in this
     * calendar. Two calendars built from one builder share the same list.
     */
    protected BaseCalendar(BaseCalendarBuilder builder) {
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.calendarCategoryList = builder.calendarCategoryList;
        this.locale = builder.locale;
        this.timeZone = builder.timeZone;
        this.hasMonthHeader = builder.hasMonthHeader;
        this.monthHeaderStyle = builder.monthHeaderStyle;
        this.dateFormatId = builder.dateFormatId;
        this.monthHeaderFormatId = builder.monthHeaderFormatId;
        this.yearHeaderFormatId = builder.yearHeaderFormatId;
        this.accessibleMonthFormatId = builder.accessibleMonthFormatId;
        this.accessibleDateFormatId = builder.accessibleDateFormatId;
        this.yearHeaderStyle = builder.yearHeaderStyle;
        this.hasMainHeader = builder.hasMainHeader;
        this.mainHeaderStyle = builder.mainHeaderStyle;
        this.mainHeaderLabel = builder.mainHeaderLabel;
        this.monthModeDateHeaderFormatId = builder.monthModeDateHeaderFormatId;
        this.dayModeDateHeaderFormatId = builder.dayModeDateHeaderFormatId;
        this.dayHeaderStyle = builder.dayHeaderStyle;
        // The builder names this value legendStyleId; the calendar stores it as legendStyle.
        this.legendStyle = builder.legendStyleId;
        this.firstDayOfWeek = builder.firstDayOfWeek;
        this.showLegend = builder.showLegend;
        this.legendNote = builder.legendNote;
        this.dayModeOn = builder.dayModeOn;
        this.toggleModeOn = builder.toggleModeOn;
        this.endOfCalendarTitle = builder.endOfCalendarTitle;
        this.endOfCalendarDescription = builder.endOfCalendarDescription;
        this.defaultCalendarCategory = builder.defaultCalendarCategory;
        this.adapter = builder.adapter;
        this.itemDecorations = builder.itemDecorations;
        this.accessibilityCategoryNameEnabled = builder.accessibilityCategoryNameEnabled;
        this.clearCalendarSelectionEnabled = builder.clearCalendarSelectionEnabled;
        this.disabledDateStyle = builder.disabledDateStyle;
        this.maxLegendsPerLine = builder.maxLegendsPerLine;
        this.hasPreviousForwardButton = builder.hasPreviousForwardButton;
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
    public int getYearHeaderFormatId() {
        return yearHeaderFormatId;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public Calendar getStartDate() {
        return startDate;
    }

    @Override
    public CalendarDayStyle getDefaultCalendarCategory() {
        return defaultCalendarCategory;
    }

    @Override
    public int getDateFormatId() {
        return dateFormatId;
    }

    /**
     * Null at this level, as are getFooter and getPageAdapter.
     */
    @Override
    public DayDecorator getCalendarListener() {
        return null;
    }

    @Override
    public String getLegendNote() {
        return legendNote;
    }

    @Override
    public String getEndOfCalendarTitle() {
        return endOfCalendarTitle;
    }

    @Override
    public List<CalendarDayStyle > getCalendarCategoryList() {
        return calendarCategoryList;
    }

    @Override
    public int getLegendStyle() {
        return legendStyle;
    }

    @Override
    public CalendarDataSource getAdapter() {
        return adapter;
    }

    @Override
    public boolean isDayModeOn() {
        return dayModeOn;
    }

    @Override
    public int getAccessibleDateFormatId() {
        return accessibleDateFormatId;
    }

    @Override
    public boolean hasMainHeader() {
        return hasMainHeader;
    }

    @Override
    public int getMonthHeaderFormatId() {
        return monthHeaderFormatId;
    }

    @Override
    public int getMaxLegendsPerLine() {
        return maxLegendsPerLine;
    }

    /**
     * True only when both title and description are non-null and non-empty; a title with an empty
     * description gives false.
     */
    @Override
    public boolean hasEndOfCalendarText() {
        return !Strings.isNullOrEmpty(endOfCalendarTitle) && !Strings.isNullOrEmpty(endOfCalendarDescription);
    }

    @Override
    public Calendar getEndDate() {
        return endDate;
    }

    @Override
    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        return itemDecorations;
    }

    @Override
    public boolean isShowLegend() {
        return showLegend;
    }

    @Override
    public ListAdapter getFooter() {
        return null;
    }

    @Override
    public boolean isToggleModeOn() {
        return toggleModeOn;
    }

    @Override
    public CalendarDateStyle getDisabledDateStyle() {
        return disabledDateStyle;
    }

    @Override
    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Override
    public boolean isClearCalendarSelectionEnabled() {
        return clearCalendarSelectionEnabled;
    }

    @Override
    public int getMonthModeDateHeaderFormatId() {
        return monthModeDateHeaderFormatId;
    }

    @Override
    public String getEndOfCalendarDescription() {
        return endOfCalendarDescription;
    }

    @Override
    public String getMainHeaderLabel() {
        return mainHeaderLabel;
    }

    @Override
    public int getYearHeaderStyle() {
        return yearHeaderStyle;
    }

    /**
     * Self-typed builder: T is the concrete subclass, so each setter returns T through an
     * unchecked cast and chained calls keep access to the subclass's own methods, such as build().
     */
    public static abstract class BaseCalendarBuilder<T extends BaseCalendarBuilder> {

        protected CalendarDataSource adapter;
        protected Calendar startDate;
        protected Calendar endDate;
        /**
         * Starts as an empty mutable list so that subclass builders can append categories; it
         * reaches the calendar by reference.
         */
        protected List<CalendarDayStyle > calendarCategoryList = Lists.newArrayList();
        protected Locale locale =  Locale.getDefault();
        protected TimeZone timeZone = TimeZone.getDefault();
        protected boolean hasMonthHeader = true;
        protected int monthHeaderStyle = StyleIds.CalendarMonthHeader;
        protected int dateFormatId = StringIds.calendar_date_format;
        protected int monthHeaderFormatId = StringIds.calendar_month_header_format;
        protected int yearHeaderFormatId = StringIds.calendar_year_header_format;
        protected int accessibleMonthFormatId = StringIds.calendar_accessible_month_format;
        protected int accessibleDateFormatId = StringIds.calendar_accessible_date_format;
        protected int monthModeDateHeaderFormatId = StringIds.calendar_month_mode_date_header_format;
        protected int dayModeDateHeaderFormatId = StringIds.calendar_day_mode_date_header_format;
        protected int yearHeaderStyle = StyleIds.CalendarYearHeader;
        protected boolean hasMainHeader = false;
        protected int mainHeaderStyle = StyleIds.CalendarMainHeader;
        protected String mainHeaderLabel = null;
        protected int dayHeaderStyle = StyleIds.CalendarDayHeader;
        protected int legendStyleId = 1;
        /**
         * The week starts on Sunday by default; the value uses the java.util.Calendar day
         * constants.
         */
        protected int firstDayOfWeek = Calendar.SUNDAY;
        protected boolean showLegend = false;
        protected String legendNote = null;
        protected boolean dayModeOn = false;
        protected boolean toggleModeOn = false;
        protected String endOfCalendarTitle;
        protected String endOfCalendarDescription;
        protected CalendarDayStyle defaultCalendarCategory = null;
        protected CalendarDateStyle disabledDateStyle;
        protected boolean accessibilityCategoryNameEnabled = true;
        protected boolean clearCalendarSelectionEnabled = true;
        protected boolean nonSelectableAccessible = false;
        protected List<RecyclerView.ItemDecoration> itemDecorations;
        protected int maxLegendsPerLine = 2;
        protected boolean hasPreviousForwardButton = false;

        /**
         * Field initializers run before this body, so timeZone already holds the default zone and
         * startDate becomes the current instant in it; endDate stays null until it is set.
         */
        protected BaseCalendarBuilder() {
            startDate = new GregorianCalendar(timeZone);
        }

        /**
         * Connects adapter to the calendar, providing data to be shown at different ranges
         * @param adapter available dates with calendar category information
         * @return this
         */
        public T setAdapter(CalendarDataSource adapter) {
            this.adapter = adapter;
            return (T)this;
        }

        /**
         * Sets the end date to use for the calendar
         * @param endDate last date to be shown on the calendar
         * @return this
         */
        public T setEndDate(Calendar endDate) {
            // Unlike BaseCalendar.setEndDate, this has no mode or ordering check, so the builder
            // accepts an end date before the start date.
            this.endDate = endDate;
            return (T)this;
        }

        /**
         * Enable previous forward navigation buttons
         * @return this
         */
        public T enablePreviousForwardButton() {
            this.hasPreviousForwardButton = true;
            return (T)this;
        }

        /**
         * Sets the start date to use for the calendar
         * @param startDate first date to be shown on the calendar
         * @return this
         */
        public T setStartDate(Calendar startDate) {
            this.startDate = startDate;
            return (T)this;
        }

        /**
         * Replaces startDate with the current instant in the new zone and discards any date set
         * earlier through setStartDate, so call setTimeZone before setStartDate. Example:
         * setStartDate(June 1) followed by setTimeZone(UTC) leaves startDate at the current time
         * in UTC, not June 1.
         */
        public T setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
            this.startDate = new GregorianCalendar(timeZone);
            return (T)this;
        }
    }
}
