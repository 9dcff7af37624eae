package calendar2;

import android.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarViewHolder;

import com.evtetec.wdpro.support.calendar.CalendarDataSource;
import com.evtetec.wdpro.support.calendar.internal.CalendarDateStyle;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewHolder;

import app.calendar.CalendarDayStyle;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar configuration
 */
public interface CalendarSettings {

    /**
     * Variation of start date
     * @return current start date
     */
    Calendar getStartDate();

    /**
     * Variation with ability to modify end date
     * @param endDate new end date override
     */
    void setEndDate(Calendar endDate);

    /**
     * Variation of end date
     * @return current end date
     */
    Calendar getEndDate();

    /**
     * Variation of locale
     * @return current locale
     */
    Locale getLocale();

    /**
     * Variation of legend style
     * @return legend style
     */
    int getLegendStyle();

    /**
     * Variation of list of category legend items
     * @return list of category legend items
     */
    List<CalendarDayStyle> getCalendarCategoryList();

    /**
     * Variation of legend note when showing a legend
     * @return legend note when showing the legend
     */
    String getLegendNote();

    /**
     * Variation of the number of categories to show per legend line
     * @return number of category legend items to show per line
     */
    int getMaxLegendsPerLine();

    /**
     * Variation of default category
     * @return default category
     */
    CalendarDayStyle getDefaultCalendarCategory();

    /**
     * Variation of adapter
     * @return data source of the calendar
     */
    CalendarDataSource getAdapter();

    /**
     * Variation of date format id
     * @return date format id
     */
    int getDateFormatId();

    /**
     * Variation of month header formatting
     * @return month header format id
     */
    int getMonthHeaderFormatId();

    /**
     * Variation of month header styling
     * @return month header style
     */
    int getMonthHeaderStyle();

    /**
     * Variation of month format for accessibility
     * @return accessible month format id
     */
    int getAccessibleMonthFormatId();

    /**
     * Variation of date header formatting in day mode
     * @return day mode date header format id
     */
    int getDayModeDateHeaderFormatId();

    /**
     * Variation of date header formatting in month mode
     * @return month mode date header format id
     */
    int getMonthModeDateHeaderFormatId();

    /**
     * Variation of year header formatting
     * @return year header format id
     */
    int getYearHeaderFormatId();

    /**
     * Variation of date format for accessibility
     * @return accessible date format id
     */
    int getAccessibleDateFormatId();

    /**
     * Variation of year header styling
     * @return year header style
     */
    int getYearHeaderStyle();

    /**
     * Variation of main header label
     * @return main header label
     */
    String getMainHeaderLabel();

    /**
     * Variation of main header styling
     * @return main header style
     */
    int getMainHeaderStyle();

    /**
     * Variation of end of calendar footer title
     * @return end of calendar title
     */
    String getEndOfCalendarTitle();

    /**
     * Variation of category name for accessibility
     * @return true when the category name is enabled for accessibility, false otherwise
     */
    boolean isAccessibilityCategoryNameEnabled();

    /**
     * Variation of end of calendar footer description
     * @return end of calendar description
     */
    String getEndOfCalendarDescription();

    /**
     * Variation of first day of the week
     * @return first day of the week
     */
    int getFirstDayOfWeek();

    /**
     * Variation of visibility of legend
     * @return true to show legend, false for no legend
     */
    boolean isShowLegend();

    /**
     * Variation of day mode
     * @return true when day mode is active
     */
    boolean isDayModeOn();

    /**
     * Variation of toggle possibility, determines whether toggling is enabled
     * @return true when toggling is allowed, false otherwise
     */
    boolean isToggleModeOn();

    /**
     * Variation of clear calendar selection
     * @return true when clearing the selection is enabled, false otherwise
     */
    boolean isClearCalendarSelectionEnabled();

    /**
     * Variation of calendar footer
     * @return footer of the calendar
     */
    ListAdapter getFooter();

    /**
     * Variation of listener
     * @return calendar listener
     */
    DayDecorator getCalendarListener();

    /**
     * Variation of disabled style
     * @return disabled date style
     */
    CalendarDateStyle getDisabledDateStyle();

    /**
     * Variation of item decorations
     * @return item decorations of the calendar
     */
    List<RecyclerView.ItemDecoration> getItemDecorations();

    /**
     * Variation of page adapter
     * @return page adapter of the calendar
     */
    CalendarViewHolder<MonthCellViewHolder> getPageAdapter();

    /**
     * Variation of previous forward button allows usage of previous/forward calendar navigation buttons
     * @return default false
     */
    default boolean hasPreviousForwardButton() {
        // Implementors without navigation buttons can rely on this. BaseCalendar overrides it with
        // the builder flag, which is false unless enablePreviousForwardButton was called.
        return false;
    }

    /**
     * Variation of time zone
     * @return time zone of the calendar
     */
    TimeZone getTimeZone();

    /**
     * Whether month headers are shown. BaseCalendar returns the builder value, which defaults to
     * true.
     */
    boolean hasMonthHeader();

    /**
     * Whether the main header is shown. The builder defaults are false with a null label, so
     * enabling it without a label leaves getMainHeaderLabel null.
     */
    boolean hasMainHeader();

    /**
     * BaseCalendar returns true only when v_2.b is false for both the title and the description.
     * One text alone gives false.
     */
    boolean hasEndOfCalendarText();
}
