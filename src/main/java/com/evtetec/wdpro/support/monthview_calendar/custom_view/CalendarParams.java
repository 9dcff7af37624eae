/*
 * Holds the fixed settings for a month-view calendar, created only through the nested Builder. The
 * Builder starts with defaults: the system time zone and locale, one-character weekday names, no
 * days from neighbouring months, and month/year info shown. build() checks these values before the
 * private constructor copies them into final fields. The month count is either the value the
 * caller set or, when a per-day map is given, the span from the current month to the latest date
 * in that map. The constructor keeps the references to the map, listener and Calendar it was
 * given.
 */
package com.evtetec.wdpro.support.monthview_calendar.custom_view;

import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarUtilities;
import com.evtetec.wdpro.support.widget.MonthViewCalendar;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Must use {@link com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams.Builder} to build a new CalendarParams instance
 */
public final class CalendarParams {
	/**
	 * Maps each date to its display params; when it is non-null it also decides numMonths.
	 */
	private final Map<CalendarInfo, DayParams> dayParamsAllDays;
	private final MonthViewCalendar.CalendarListener listener;
	private final boolean isDayDisplayFromPreviousMonth;
	private final boolean isDayDisplayFromNextMonth;
	private final int numOfCharacterForWeekName;
	private final TimeZone timeZone;
	private final Locale locale;
	private final int numMonths;
	private final Calendar selectedCalendarDate;
	private final int calendarTitleLeftMargin;
	private final boolean showMonthYearInfo;

	/**
	 * Cannot call this constructor outside of this class
	 */
	private CalendarParams(Builder calendarParamsBuilder) {

		listener = calendarParamsBuilder.listener;
		dayParamsAllDays = calendarParamsBuilder.dayParamsAllDays;
		// Either a map is present, and any value passed to withNumMonths is ignored, or the
		// explicit count is used.
		if (dayParamsAllDays != null) {
			numMonths = calendarParamsBuilder.findNumMonths();
		} else {
			numMonths = calendarParamsBuilder.numMonths;
		}
		isDayDisplayFromPreviousMonth = calendarParamsBuilder.isDayDisplayFromPreviousMonth;
		isDayDisplayFromNextMonth = calendarParamsBuilder.isDayDisplayFromNextMonth;
		numOfCharacterForWeekName = calendarParamsBuilder.withNumOfCharactersForWeekName;
		timeZone = calendarParamsBuilder.timeZone;
		locale = calendarParamsBuilder.locale;
		selectedCalendarDate = calendarParamsBuilder.selectedCalendarDate;
		calendarTitleLeftMargin = calendarParamsBuilder.calendarTitleLeftMargin;
		showMonthYearInfo = calendarParamsBuilder.showMonthYearInfo;

	}

	public int getNumMonths() {
		return numMonths;
	}

	public MonthViewCalendar.CalendarListener getListener() {
		return listener;
	}

	public Map<CalendarInfo, DayParams> getDayParamsAllDays() {
		return dayParamsAllDays;
	}

	public boolean isDayDisplayFromPreviousMonth() {
		return isDayDisplayFromPreviousMonth;
	}

	public boolean isDayDisplayFromNextMonth() {
		return isDayDisplayFromNextMonth;
	}

	public int getNumOfCharacterForWeekName() {
		return numOfCharacterForWeekName;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	public Locale getLocale() {
		return locale;
	}

	public Calendar getSelectedCalendarDate() {
		return selectedCalendarDate;
	}

	public int getCalendarTitleLeftMargin() {
		return calendarTitleLeftMargin;
	}

	public boolean isShowMonthYearInfo() {
		return showMonthYearInfo;
	}

	public static class Builder {
		private Map<CalendarInfo, DayParams> dayParamsAllDays;
		private MonthViewCalendar.CalendarListener listener;
		private boolean isDayDisplayFromPreviousMonth = false;
		private boolean isDayDisplayFromNextMonth = false;
		/**
		 * Starts at 1; build() only accepts 1 to 3.
		 */
		private int withNumOfCharactersForWeekName = 1;
		private TimeZone timeZone = TimeZone.getDefault();
		private Locale locale = Locale.getDefault();
		/**
		 * Left at 0 unless set, which build() rejects only when no day map is given.
		 */
		private int numMonths;
		private Calendar selectedCalendarDate;
		private int calendarTitleLeftMargin;
		private boolean showMonthYearInfo =true;

		public Builder() {

		}

		public Builder withDayParamsAllDays(Map<CalendarInfo, DayParams> dayParamsAllDays) {
			this.dayParamsAllDays = dayParamsAllDays;
			return this;
		}

		public Builder withListener(MonthViewCalendar.CalendarListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withNumMonths(int numMonths) {
			this.numMonths = numMonths;
			return this;
		}

		public Builder withNumOfCharactersForWeekName(int withNumOfCharactersForWeekName) {
			this.withNumOfCharactersForWeekName = withNumOfCharactersForWeekName;
			return this;
		}

		public Builder withTimeZone(TimeZone newTimeZone) {
			this.timeZone = newTimeZone;
			return this;
		}

		public Builder withLocale(Locale newLocale) {
			this.locale = newLocale;
			return this;
		}

		public Builder withSelectedCalendarDate(Calendar selectedCalendarDate) {
			this.selectedCalendarDate = selectedCalendarDate;
			return this;
		}

		public Builder withCalendarTitleLeftMargin(int calendarTitleLeftMargin) {
			this.calendarTitleLeftMargin = calendarTitleLeftMargin;
			return this;
		}

		public Builder withMonthYearInfo(boolean showMonthYearInfo) {
			this.showMonthYearInfo = showMonthYearInfo;
			return this;
		}

		/**
		 * Needs a positive numMonths only when no day map is set, a weekday name length of 1 to 3,
		 * and a non-null time zone and locale. Any failure throws before an instance is created.
		 */
		public CalendarParams build() throws IllegalArgumentException {

			if (dayParamsAllDays == null) {
				Preconditions.checkArgument(numMonths > 0, "numMonths <= 0");
			}
			Preconditions.checkArgument(
					withNumOfCharactersForWeekName > 0
							&& withNumOfCharactersForWeekName <= 3,
					"numOfCharacterForWeekName should be greater than 0 and less than and equal to 3");
			Preconditions.checkNotNull(timeZone, "timeZone is null");
			Preconditions.checkNotNull(locale, "Locale is null");
			return new CalendarParams(this);
		}

		/**
		 * Counts months from the current month, in the Builder's time zone and locale, up to the
		 * month of the latest key, both ends included. If today is in March (MONTH 2) and the
		 * latest key is in May (MONTH 4) of the next year, the result is 1*12 + 4 - 2 = 14, plus
		 * 1, which gives 15.
		 */
		private int findNumMonths() {
			int totalMonths = 0;
			// An empty map gives 0 months, and build() does not reject that.
			if (dayParamsAllDays.size() == 0) {
				totalMonths = 0;
			} else {
				// Keys are ranked by their full Calendar instant, so the time of day can break
				// ties between keys on the same date.
				CalendarInfo calendarInfoMax = Collections.max(dayParamsAllDays.keySet(),
						new Comparator<CalendarInfo>() {
							@Override
							public int compare(CalendarInfo calInfo1, CalendarInfo calInfo2) {
								return calInfo1.getCalendar().compareTo(calInfo2.getCalendar());
							}
						});

				Calendar endCalendar = calendarInfoMax.getCalendar();
				Calendar startCalendar = Calendar.getInstance(timeZone, locale);
				// The +1 counts the current month itself, so a latest date in the current month
				// still gives one month.
				totalMonths = CalendarUtilities.getTotalNumberOfMonthBetweenTwoCalendar(startCalendar, endCalendar) + 1;

			}

			return totalMonths;

		}

	}

}
