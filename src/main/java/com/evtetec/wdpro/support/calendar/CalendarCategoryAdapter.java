package com.evtetec.wdpro.support.calendar;

import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import app.calendar.DateRange;

import java.util.List;

/**
 * Objects of this type are responsible for notifying the library which days within the range of the Calendar should show a category and its information.
 */
public abstract class CalendarCategoryAdapter {

	/**
	 * Replaced on each bind, so only the observer from the last calendar bound is kept.
	 */
	private DataObserver dataObserver;

    /**
     * Called to bind the data observer from the calendar. This data observer should be called by the developer when the list of date ranges should be refreshed, because some information was changed
     *
     * Note: This method is called by the calendar (developers should not call this manually), so the calendar__monthCellAdapter can notify the data observer to read the new information.
     * @param dataObserver
     */
	void bindDataObserver(DataObserver dataObserver) {
        // Package-private, so only calendar code in this package can bind an observer.
        this.dataObserver = dataObserver;
	}

    /**
     * This method gets called when a date range list is needed for a specific category. The categoryInformation object is used to identify the category.
     *
     * @param categoryInformation object containing the identifiers of a calendar__monthCellAdapter category.
     * @return A DateRange list; The days of these ranges will show the category to which corresponds the param categoryInformation
     */
	public abstract List<DateRange> getDateRangeListForCategory(CalendarCategoryInformation categoryInformation);

}
