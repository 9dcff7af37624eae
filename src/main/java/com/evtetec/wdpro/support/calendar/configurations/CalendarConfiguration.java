package com.evtetec.wdpro.support.calendar.configurations;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import com.evtetec.wdpro.support.calendar.internal.CalendarDateStyle;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Interface responsible for exposing the calendar configuration info:<br>
 *
 * <ul>
 * <li>Locale of the calendar</li>
 * <li>TimeZone of the calendar</li>
 * <li>Adapter for the days of a month</li>
 * <li>Start date of the calendar</li>
 * <li>First week day on the calendar</li>
 * <li>Style of the calendar: If the header of the month should be shown, and the format of the dates</li>
 * <li>If the header of the year should be shown</li>
 * <li>If the header of the calendar (main header) should be shown</li>
 * <li>If legends should be shown</li>
 * <li>The legend note (if there is any)</li>
 * <li>If day mode is on</li>
 * <li>If toggle mode is on</li>
 * <li>End of the calendar: Title, description and if it should be showing</li>
 * </ul>
 */
public interface CalendarConfiguration {

    Locale getLocale();

    TimeZone getTimeZone();

    /**
     * A java.util.Calendar day-of-week constant; the default builder uses 1, which is
     * Calendar.SUNDAY.
     */
    int getFirstDayOfWeek();

    boolean hasMonthHeader();

    /**
     * Getters ending in Style return Android style resource ids, and those ending in FormatId
     * return string resource ids.
     */
    int getMonthHeaderStyle();

    int getDateFormatId();

    int getMonthHeaderFormatId();

    int getYearHeaderFormatId();

    int getAccessibleMonthFormatId();

    int getAccessibleDateFormatId();

    int getYearHeaderStyle();

    boolean hasMainHeader();

    int getMainHeaderStyle();

    String getMainHeaderLabel();

    int getMonthModeDateHeaderFormatId();

    int getDayModeDateHeaderFormatId();

    Calendar getStartDate();

    Calendar getEndDate();

    /**
     * The only mutator in this interface. Implementations may reject the change; the default one
     * does so in day or toggle mode and for dates not after the start.
     */
    void setEndDate(Calendar endDate);

    int getLegendStyle();

    boolean getShowLegend();

    /**
     * The name is spelled as it stands, and implementors must override exactly this name.
     */
    int geMaxLegendsPerLine();

    String getLegendNote();

    List<CalendarCategory> getCalendarCategoryList();

    CalendarCategory getDefaultCalendarCategory();

    boolean isDayModeOn();

    boolean isToggleModeOn();

    /**
     * The default implementation derives this from the title and description instead of storing a
     * flag.
     */
    boolean isEndOfCalendarOn();

    String getEndOfCalendarTitle();

    String getEndOfCalendarDescription();

    boolean isAccessibilityCategoryNameEnabled();

    boolean isClearCalendarSelectionEnabled();

    CalendarCategoryAdapter getAdapter();

    CalendarMonthCellViewAdapter getMonthCellViewAdapter();

    List<RecyclerView.ItemDecoration> getItemDecorations();

    MonthCellRecyclerItemAnimatorProvider getMonthCellRecyclerItemAnimatorProvider();

    DateAccessibilitySuffixProvider getDateAccessibilitySuffixProvider();

    CalendarDateStyle getDisabledDateStyle();

}
