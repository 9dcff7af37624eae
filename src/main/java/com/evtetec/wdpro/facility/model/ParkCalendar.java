/*
 * Deserialized park calendar made of locations, each with optional events, each event with
 * optional media and schedule. Getters on the list-valued fields substitute empty values for
 * missing data. The raw date strings in ScheduleData are turned into Schedule objects only when
 * getSchedules() is called.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ParkCalendar implements Serializable {

	private static final long serialVersionUID = 7545484297781129792L;

	private List<Location> locations;

	/**
	 * Falls back to the shared immutable empty list when no locations were set, so callers can
	 * iterate without a null check but cannot add to the result.
	 */
	public List<Location> getLocations() {
		return locations != null ? locations : Collections.EMPTY_LIST;
	}

	public static class Location implements Serializable {

		private static final long serialVersionUID = -7463297875634180881L;
		private String id;
		private String title;
		private Optional<List<Event>> events;

		public Optional<List<Event>> getEvents() {
			// A missing events field becomes a present Optional holding an empty list, never an
			// absent one, so isPresent() is true even without data.
			return events != null ? events : Optional.fromNullable(Collections.<Event> emptyList());
		}

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public static class Event implements Serializable {

			private static final long serialVersionUID = 2691599199947068421L;
			private String id;
			private String name;
			private String eventType;
			/**
			 * Unlike events, the media and schedule getters return the stored value unchanged,
			 * with no fallback when it was never set.
			 */
			private Optional<Media> media;
			private Optional<CalendarSchedule> schedule;

			public String getEventType() {
				return eventType;
			}

			public String getId() {
				return id;
			}

			public Optional<Media> getMedia() {
				return media;
			}

			public String getName() {
				return name;
			}

			public Optional<CalendarSchedule> getSchedule() {
				return schedule;
			}
		}
	}

	public static class CalendarSchedule implements Serializable {

		private static final long serialVersionUID = 8850124417657389736L;
		private String timeZone;
		private List<ScheduleData> schedules;

		/**
		 * Builds a new list on every call. One builder is reused across rows, but each row sets
		 * all four fields before build(), so no value leaks between rows. A row whose date fails
		 * to parse is skipped and its exception discarded; for example, three rows with one bad
		 * date yield two schedules.
		 */
		private List<Schedule> convertSchedules(List<ScheduleData> scheduleList) {
			List<Schedule> schedulesFinal = new ArrayList<>();
			if (scheduleList != null) {

				Schedule.Builder scheduleBuilder = new Schedule.Builder();
				for (ScheduleData sc : scheduleList) {
					try {
						scheduleBuilder.startTime(ScheduleData.startTimeOf(sc));
						scheduleBuilder.endTime(ScheduleData.endTimeOf(sc));
						scheduleBuilder.date(parseDate(ScheduleData.dateOf(sc)));
						scheduleBuilder.type(Schedule.ScheduleType.findByType(ScheduleData.typeOf(sc)));
						schedulesFinal.add(scheduleBuilder.build());
					} catch (ParseException e) {
						e.getMessage();
					}
				}
			}
			return schedulesFinal;
		}

		/**
		 * A fresh SimpleDateFormat per call avoids sharing its mutable state. Parsing uses the JVM
		 * default time zone, not the timeZone field. It is also lenient, so an out-of-range month
		 * such as 13 rolls into the next year instead of failing.
		 */
		private Date parseDate(String date) throws ParseException {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			return dateFormat.parse(date);
		}

		public List<Schedule> getSchedules() {
			return convertSchedules(schedules);
		}

		public String getTimeZone() {
			return timeZone;
		}
	}

	public static class ScheduleData implements Serializable {

		private static final long serialVersionUID = 3137955251224990605L;
		private String date;
		private String startTime;
		private String endTime;
		private String type;

		/**
		 * Package-level accessors through which CalendarSchedule reads the raw strings.
		 */
		static String dateOf(ScheduleData data) {
			return data.date;
		}

		static String endTimeOf(ScheduleData data) {
			return data.endTime;
		}

		static String startTimeOf(ScheduleData data) {
			return data.startTime;
		}

		static String typeOf(ScheduleData data) {
			return data.type;
		}
	}

	/**
	 * Separate from the top-level Media model; it carries only a large map-bubble thumbnail.
	 */
	public static class Media implements Serializable {

		private static final long serialVersionUID = 7600927303156466977L;
		private Optional<Thumb> mapBubbleThumbLarge;

		public Optional<Thumb> getMapBubbleThumbLarge() {
			return mapBubbleThumbLarge;
		}

		public static class Thumb implements Serializable {

			private static final long serialVersionUID = 4044021987898698961L;
			private String url;

			public String getUrl() {
				return url;
			}
		}
	}
}
