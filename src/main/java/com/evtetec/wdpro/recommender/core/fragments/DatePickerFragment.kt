/*
 * Shows a calendar for choosing one day from a set of date ranges and reports the chosen day to a
 * DateListener. setCalendarData expands the ranges into single days and records the first and last
 * day. On its first call after the view is created, it configures the calendar with a data source
 * and a date-selected listener. The data source calls buildGapRanges, which reads dateCalendars,
 * startDate and endDate at call time. calendarIsCreated is cleared in onCreateView and
 * onDestroyView, so each new view is configured once, and each selection updates selectedDate and
 * previousDate.
 */
package com.evtetec.wdpro.recommender.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.CalendarCategoryItem
import app.calendar.DateRange
import calendar2.RecommenderCalendar
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.databinding.DatePickerFragmentBinding
import com.evtetec.wdpro.support.calendar.CalendarDataSource
import com.evtetec.wdpro.support.calendar.DisneyCalendarView
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration
import com.google.common.collect.Lists
import app.detailmap.DetailMapProvider
import events.DateListener
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import recommender2.RecommenderFragment
import app.resources2.IdResources
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding

class DatePickerFragment : RecommenderFragment() {

    /**
     * Supplies today's calendar, the time zone and day differences; it is injected in
     * injectComponent and must be set before setCalendarData or isNearDate runs.
     */
    @Inject lateinit var time: DateUtils

    private val binding by fragmentViewBinding(DatePickerFragmentBinding::bind)

    var actions: DateListener? = null
    /**
     * Last day picked in the calendar; onDateSelected compares its month with the next pick and
     * then replaces it.
     */
    var previousDate: Calendar? = null

    /**
     * Every day covered by the last ranges given to setCalendarData, one Calendar per day, sorted;
     * null until that method runs.
     */
    private var dateCalendars: MutableList<Calendar>? = null
    private var totalEntitlementDays = 0
    /**
     * Clones of the first and last listed day, so later edits of the list do not move them; both
     * keep their old values when a call brings no days.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    var selectedDate: Date? = null
    /**
     * Guards calendar setup so it happens once per inflated view.
     */
    private var calendarIsCreated = false

    /**
     * Works on a clone, so the caller's Calendar is left unchanged.
     */
    private fun addToCalendar(calendar: Calendar, field: Int, value: Int): Calendar {
        val changedDate = calendar.clone() as Calendar
        changedDate.add(field, value)
        return changedDate
    }

    /**
     * False when either side is null; otherwise true for the same day or adjacent days in either
     * order, because the difference is taken as an absolute value.
     */
    private fun isNearDate(cal1: Calendar?, cal2: Calendar?): Boolean =
        cal1 != null && cal2 != null &&
            abs(time.daysBetween(cal1.time, cal2.time)) <= 1

    /**
     * end is a length added to start, not a second offset: (0, 1) spans the given day and the next
     * one.
     */
    private fun createDateRange(calendar: Calendar, start: Int, end: Int) =
        DateRange(
            addToCalendar(calendar, Calendar.DAY_OF_MONTH, start),
            addToCalendar(calendar, Calendar.DAY_OF_MONTH, start + end)
        )

    /**
     * Returns the spans of days lying between the listed days, with the list padded at both ends.
     * Example: days 5, 6 and 9 of a month are padded with day 4 and with day 9 of the following
     * month. The pairs 4-5 and 5-6 are adjacent, 6-9 yields 7 to 8, and 9 to next month's 9 yields
     * 10 to next month's 8. Expects dateCalendars to be set by setCalendarData.
     */
    private fun buildGapRanges(): List<DateRange> {
        val ranges = ArrayList<DateRange>()
        // A copy, so the padding below never reaches the field.
        val dateCalendars = this.dateCalendars?.toMutableList()

        // Pad the list with the day before the start date and one month after the end date.
        val oneDayBefore = startDate?.clone() as Calendar?
        oneDayBefore?.add(Calendar.DATE, -1)
        dateCalendars?.run {
            if (oneDayBefore != null)
                add(0, oneDayBefore)
        }

        val oneDayAfter = endDate?.clone() as Calendar?
        oneDayAfter?.run {
            add(Calendar.MONTH, 1)
            dateCalendars?.add(0, this)
        }

        // The insertion index does not matter, because the sort puts both padding days in date
        // order.
        dateCalendars?.sort()

        val iterator = dateCalendars?.iterator()
        var previous: Calendar? = null
        while (iterator?.hasNext()!!) {
            val current = iterator.next()
            // On the first pass previous equals current, so no range is produced for it.
            if (previous == null) {
                previous = current
            }

            // If there is a gap between two dates, add the days in between as a range
            if (!isNearDate(previous, current)) {
                // Duplicate days count as near, so they never produce an empty or reversed range
                // here.
                val start = (previous.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
                val end = (current.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
                ranges += DateRange(start, end)
            }

            previous = current
        }
        return ranges
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        calendarIsCreated = false
        return inflater.inflate(LayoutResources.date_picker_fragment, container, false);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.dateParkCalendar.setRootPadding(0, 0, 0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        calendarIsCreated = false
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        provider.contract.inject(this)
    }

    /**
     * Can be called again; the day list and bounds are refreshed on every call, but the calendar
     * is configured and preSelectedDate applied only on the first call after the view is created.
     */
    fun setCalendarData(calendarData: List<DateRange>?, preSelectedDate: Date?) {
        val dateCalendars = ArrayList<Calendar>()

        // Expand the date ranges into a list of single days.
        calendarData?.forEach {
            // A range whose end is before its start adds no days; the range's own start object
            // goes into the list and each following day is a fresh clone.
            var currentCal = it.start
            val stop = it.end

            while (!currentCal.time.after(stop.time)) {
                dateCalendars += currentCal
                currentCal = currentCal.clone() as Calendar
                currentCal.add(Calendar.DATE, 1)
            }
        }

        this.dateCalendars = dateCalendars
        if (dateCalendars.isNotEmpty()) {
            totalEntitlementDays = dateCalendars.size
            dateCalendars.sort()
            startDate = dateCalendars[0].clone() as Calendar
            endDate = dateCalendars.last().clone() as Calendar
        }

        if (!calendarIsCreated) {
            // For "Selectable" it returns the gaps between listed days, for "Non Selectable" a
            // span from today to tomorrow, and an empty list for any other category.
            val dataSource = object : CalendarDataSource {
                override fun getDays(calendarCategoryInformation: CalendarCategoryItem): List<DateRange> {
                    return when (calendarCategoryInformation.categoryName) {
                        "Non Selectable" ->
                            mutableListOf(createDateRange(time.calendar, 0, 1))
                        "Selectable" ->
                            buildGapRanges()
                        else ->
                            Lists.newArrayList<DateRange>()
                    }
                }
            }

            val builder = RecommenderCalendar.Builder()
                .setTimeZone(time.timeZone)
                .setStartDate(startDate ?: time.calendar)
                .setEndDate(endDate ?: time.calendar)

            // With days, the calendar gets navigation buttons and the Selectable legend; with none
            // it gets the Non Selectable legend and today as both bounds.
            if (!dateCalendars.isNullOrEmpty()) {
                builder
                    .enablePreviousForwardButton()
                    .addLegendCategory(
                        CalendarCategoryItem.Builder()
                            .setCategoryName("Selectable")
                            .build()
                    )
            } else {
                builder.addLegendCategory(
                    CalendarCategoryItem.Builder()
                        .setCategoryName("Non Selectable")
                        .build()
                )
            }

            builder.setDataSource(dataSource)
            val calendar = builder.build()

            binding.dateParkCalendar.applyConfiguration(calendar as CalendarConfiguration)
            binding.dateParkCalendar.setOnDateSelectedListener(
                object : DisneyCalendarView.OnDateSelectedListener {
                    override fun onDateSelected(
                        calendar: Calendar,
                        calendarCategoryInformation: CalendarCategoryItem?
                    ): Boolean {
                        selectedDate = calendar.time

                        actions?.onDateChanged(calendar.time)

                        // Looks the calendar up through the current view, so nothing scrolls when
                        // the view is gone.
                        view?.let {
                            (it.findViewById(IdResources.date_park_calendar)
                                    as DisneyCalendarView?)?.scrollToDate(calendar)
                        }

                        val previous = previousDate
                        // Only the month field is compared, so the same month in another year
                        // counts as unchanged.
                        val monthChanged = !(previous != null && calendar[Calendar.MONTH] == previous[Calendar.MONTH])
                        previousDate = calendar

                        // true when there was no previous selection or its month differs
                        return monthChanged
                    }

                    override fun onRangeChanged() {}

                    override fun onRangeCleared() {}
                }
            )

            // A null preSelectedDate keeps any earlier selectedDate, which is then used for the
            // scroll.
            if (preSelectedDate != null) {
                selectedDate = preSelectedDate
            }
            selectedDate?.let {
                // scroll the calendar to the selected date
                val calendar = time.calendar
                calendar.time = it
                binding.dateParkCalendar.scrollToDate(calendar)
            }

            calendarIsCreated = true
        }
    }

    companion object
}
