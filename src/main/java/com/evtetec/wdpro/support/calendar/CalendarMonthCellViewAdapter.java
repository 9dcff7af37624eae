package com.evtetec.wdpro.support.calendar;

import android.view.ViewGroup;

import com.evtetec.wdpro.support.calendar.internal.DayViewHolder;
import com.evtetec.wdpro.support.calendar.internal.CalendarDateStyle;

import java.util.Calendar;

/**
 * Objects of this type are responsible for notifying the library what to display on each day of the month, given a category and the selectability/styling of the day.
 */
public abstract class CalendarMonthCellViewAdapter<VH extends DayViewHolder> {

    /**
     * Only the most recently bound observer is kept. VH ties the holder type returned by
     * createMonthCellViewHolder to the one passed back to onBindViewHolder.
     */
    private DataObserver dataObserver;

    /**
     * Called to bind the data observer from the calendar. This data observer should be called by the developer when the list of date ranges should be refreshed, because some information was changed
     * <p/>
     * Note: This method is called by the calendar (developers should not call this manually), so the calendar__monthCellAdapter can notify the data observer to read the new information.
     *
     * @param dataObserver
     */
    public void bindDataObserver(DataObserver dataObserver) {
        // Public here, while CalendarCategoryAdapter keeps its binder package-private. Both simply
        // overwrite the stored observer.
        this.dataObserver = dataObserver;
    }

    /**
     * Given the context and parent, return a valid RecyclerView.ViewHolder that will be rendered by the Calendar for each day of the month.
     *
     * @param parent   The parent to properly inflate this view
     * @param viewType However type the DayViewHolder should be
     * @return The DayViewHolder that will be rendered
     */
    public abstract VH createMonthCellViewHolder(ViewGroup parent, int viewType);

    /**
     * Given the view Holder of the day view in the Calendar, the day and style, you are given the opportunity to set each view in the View Holder has it should be displayed for the day and style given.
     *
     * @param viewHolder The DayViewHolder representing the day view the callback needs to populate
     * @param day        A calendar specifically configured for the day being displayed, with only the year, month and date set
     * @param enabled    True if the current day is enabled, false otherwise
     * @param style      The style of the cell currently being bound to the ViewHolder
     */
    public abstract void onBindViewHolder(VH viewHolder, Calendar day, boolean enabled, CalendarDateStyle style);
}
