/*
 * Header view that shows the selected date as formatted text above a single-selection calendar
 * that runs from today to a configured number of days ahead. The constructor injects dependencies,
 * inflates the layout and configures the calendar, in that order, since later steps read the
 * injected fields. A date picked in the calendar goes through the wrapper listener set by
 * setDateSelectedListener, which refreshes the text, notifies the caller and then announces the
 * date for accessibility.
 */
package com.evtetec.wdpro.facilityui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.calendar.CalendarCategoryItem;

import calendarconfig.CalendarConfig;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.google.common.base.Preconditions;

import app.facility4.LiveConfigurations;

import app.dashboard.res.ComponentFactory;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.glue.GlueTextLocalizer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Header that shows the selected date and a calendar to pick it.
 */
public class BrivaNiaHeader extends LinearLayout {

    /**
     * These three fields are set by injectBrivaNiaHeader at the start of initView and are null
     * before that.
     */
    @Inject
    protected GlueTextLocalizer glueTextUtil;
    @Inject
    protected DateUtils time;
    @Inject
    protected LiveConfigurations liveConfigurations;

    private DisneyCalendarView disneyCalendar;
    private TextView selectedDate;
    /**
     * Built once in initView from a localized pattern and used by setTextSelectedDate.
     */
    private SimpleDateFormat formatter;

    public BrivaNiaHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        ((ComponentFactory) context.getApplicationContext()).getFacilityUiComponent().injectBrivaNiaHeader(this);
        // Calendars and the formatter here come from the environment's DateUtils, not from the
        // injected time field.
        DateUtils localTime = ((ComponentFactory) context.getApplicationContext()).getFacilityUiComponent().getEnvironment();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view with attachToRoot true, which must happen before the
        // findViewById calls below.
        inflater.inflate(LayoutIds.header_park_hours, this, true);

        // The date pattern is resolved from resources, passed through the localizer, then turned
        // into a formatter.
        formatter = localTime.createFormat(glueTextUtil.getText(getResources().getString(
                StringResources.cb_today_tab_date_format)));
        selectedDate = (TextView) findViewById(ViewIds.today_date);
        // Shows the current date before the user has made any selection.
        setTextSelectedDate(localTime.getCalendar());

        int numberDaysDisplay = liveConfigurations.getDaysToShow();
        Calendar maxCalendarDate = localTime.getCalendar();
        // If getDaysToShow returns 30, the calendar's maximum date is 30 days after the current
        // date.
        maxCalendarDate.add(Calendar.DAY_OF_MONTH, numberDaysDisplay);
        // The calendar gets the same time zone as the environment's calendar.
        TimeZone tz = localTime.getCalendar().getTimeZone();

        disneyCalendar = (DisneyCalendarView) findViewById(ViewIds.magic_calendar);
        CalendarConfig config = new CalendarConfig.Builder().minDateToday().maxDate(maxCalendarDate)
                .singleSelection().timeZone(tz).build();
        disneyCalendar.applyConfiguration(config);
    }

    public void setDateSelectedListener(final DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
        // A null listener throws NullPointerException with this message.
        Preconditions.checkNotNull(onDateSelectedListener, "onDateSelectedListener can not be null");
        disneyCalendar.setOnDateSelectedListener(new DisneyCalendarView.OnDateSelectedListener() {
            @Override
            public void onRangeCleared() {
                onDateSelectedListener.onRangeCleared();
            }

            @Override
            public void onRangeChanged() {
                onDateSelectedListener.onRangeChanged();
            }

            @Override
            public boolean onDateSelected(Calendar calendar, CalendarCategoryItem category) {
                // The text is updated first because announceSelectedDate reads it; the caller is
                // notified in between.
                setTextSelectedDate(calendar);
                onDateSelectedListener.onDateSelected(calendar, category);
                announceSelectedDate();
                // Always returns true; the caller's own return value is ignored.
                return true;
            }
        });
    }

    /**
     * Updates the content description of the selected date and moves accessibility focus to it.
     */
    public void announceSelectedDate() {
        // The description is built from whatever the text view currently shows, so call this after
        // setTextSelectedDate.
        ContentDescriptionBuilder descBuilder =
                new ContentDescriptionBuilder(getContext())
                        .append(selectedDate.getText().toString());
        selectedDate.setContentDescription(descBuilder.toString());
        selectedDate.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void setCalendarDate(Calendar calendar) {
        // This method only passes the date to the calendar view; it does not touch the date text
        // itself.
        disneyCalendar.setSelectedDate(calendar);
    }

    /**
     * Updates the date textView with the date that was selected.
     */
    public void setTextSelectedDate(Calendar calendarDateSelected) {
        // Formats the calendar's instant with the formatter built in initView.
        selectedDate.setText(formatter.format(calendarDateSelected.getTime()));
    }

    /**
     * Interface to hold the park schedule data.
     */
    public interface BrivaNiaData extends Serializable {

        /**
         * Implementations are Serializable, so their fields must be serializable too for an
         * instance to be written out.
         */
        String getHeaderText();

        String getDescription();

        String getNote();

        String getSectionTitle();

    }

}
