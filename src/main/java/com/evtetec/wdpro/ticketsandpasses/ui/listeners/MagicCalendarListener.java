/*
 * Sets up a MagicCalendar with an adapter that covers a 40-day period measured from the current
 * time in the given time zone. The constructor calls init at once, so the calendar already has an
 * adapter when construction returns. Callers can disable block-out dates on the calendar, or
 * rebuild the period with refreshCalendar. The selection and state-change callbacks do nothing.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.listeners;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.widget.MagicCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The listener for {@link MagicCalendar}.
 */
public class MagicCalendarListener implements MagicCalendar.OnSelectionListener {

    private MagicCalendar magicCalendar;
    private Context context;
    private TimeZone timeZone;
    /**
     * Length of the date period passed to getDatePeriod in init.
     */
    private final int NUMBER_OF_DAYS = 40;
    private CalendarAdapterTicketsAndPasses calendarAdapter;

    public MagicCalendarListener(Context context, TimeZone timeZone, MagicCalendar magicCalendar) {
        this.magicCalendar = magicCalendar;
        this.context = context;
        this.timeZone = timeZone;
        init();
    }

    private void init() {
        // The start of the period is taken from the current time in the stored zone, not the
        // device default.
        Calendar cal = Calendar.getInstance(timeZone);
        List<MagicCalendar.DateInfo> datePeriod = MagicCalendar.DateInfo.getDatePeriod(NUMBER_OF_DAYS, true, cal);
        calendarAdapter = new CalendarAdapterTicketsAndPasses(datePeriod, context);
        magicCalendar.setAdapter(calendarAdapter);
        calendarAdapter.setFilterApplied(true);
    }

    public void markAsBlockOutDates(List<Date> blockOutDates) {
        magicCalendar.disableDates(blockOutDates);
    }

    public void refreshCalendar() {
        // Builds a new period from today and a new adapter, then sets that adapter on the
        // calendar. The notify call below goes to this new adapter.
        init();
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(Date date) {

    }

    @Override
    public void onCalendarStateChange(MagicCalendar.MagicCalendarState calendarState) {

    }

    /**
     * This is a non-static inner class, so onCreateViewHolder can reach the outer listener's
     * context.
     */
    private class CalendarAdapterTicketsAndPasses extends MagicCalendar.CalendarAdapter {

        /**
         * Constructor.
         *
         * @param datesList The list of dates between which the calendar view should render.
         * @param context   The activity's context
         */
        public CalendarAdapterTicketsAndPasses(List<MagicCalendar.DateInfo> datesList, Context context) {
            super(datesList, context);
        }

        @Override
        public MagicCalendar.CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // Each cell is a new CustomCalendarCell, and the view type is ignored.
            MagicCalendar.CustomCalendarCell cellView = new MagicCalendar.CustomCalendarCell(MagicCalendarListener.this.context);
            return new MagicCalendar.CalendarViewHolder(cellView);
        }
    }
}
