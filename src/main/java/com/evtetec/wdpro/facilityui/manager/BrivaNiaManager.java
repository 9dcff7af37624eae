/*
 * Declares the park-hours manager contract, which has two @Async lookups returning a Future of a
 * response event and two calls that return their results directly: one maps schedules for a chosen
 * date to dashboard items, the other gets schedule updates for a date. The nested event classes
 * are mutable holders with plain getters and setters. BrivaNiaEvent carries park hour items with
 * refurbishment and private-event closures, and TodayCalendarEvent carries parades, shows,
 * fireworks, the same two closure lists and a SchedulesEvent. Every field starts null until its
 * setter runs, so readers must handle null lists.
 */
package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.brivania.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.DashboardParkHourItem;
import com.evtetec.wdpro.facilityui.model.brivania.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.brivania.TodayItem;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.commons.ResponseEvent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Park Hours Manager.
 *
 */
public interface BrivaNiaManager {

	/**
	 * @param date
	 * @return BrivaNiaEvent
	 */
	@Async
	Future<BrivaNiaEvent> fetchBrivaNiaInformation(Date date);

	/**
	 * @param schedules
	 * @param chosenDate
	 * @return List<DashboardParkHourItem>
	 */
	List<DashboardParkHourItem> mapToDashboardBrivaNia(List<Schedule> schedules, Date chosenDate);

	/**
	 * Runs asynchronously like fetchBrivaNiaInformation, and the result arrives through the
	 * returned Future.
	 */
	@Async
	Future<TodayCalendarEvent> lookupTodayCalendar(FacilityFilter facilityFilter);

	Result<Schedule> getBrivaNiaUpdates(Date date);

	/**
	 * A class nested in an interface is implicitly public and static, so it can be created without
	 * a manager instance. It extends ResponseEvent<Void>, so its data lives in these fields rather
	 * than in the generic payload.
	 */
	public class BrivaNiaEvent extends ResponseEvent<Void>{
		private List<ParkHourItem> brivaNia;
		private List<ClosedFacilityItem> refurbs;
		private List<ClosedFacilityItem> privateEvents;

		public List<ParkHourItem> getBrivaNia() {
			return brivaNia;
		}
		public void setBrivaNia(List<ParkHourItem> brivaNia) {
			this.brivaNia = brivaNia;
		}

		public List<ClosedFacilityItem> getRefurbs() {
			return refurbs;
		}

		public void setRefurbs(List<ClosedFacilityItem> refurbs) {
			this.refurbs = refurbs;
		}

		public List<ClosedFacilityItem> getPrivateEvents() {
			return privateEvents;
		}

		public void setPrivateEvents(List<ClosedFacilityItem> privateEvents) {
			this.privateEvents = privateEvents;
		}
	}

	/**
	 * Holds the outcome of lookupTodayCalendar. Besides its own lists, it nests a SchedulesEvent
	 * that is set separately through setSchedulesEvent.
	 */
	public class TodayCalendarEvent extends ResponseEvent<Void> {

		private List<TodayItem> parades;
		private List<TodayItem> shows;
		private List<TodayItem> fireworks;
		private List<ClosedFacilityItem> refurbs;
		private List<ClosedFacilityItem> privateEvents;
		private SchedulesEvent schedulesEvent;

		public List<TodayItem> getParades() {
			return parades;
		}

		public void setParades(List<TodayItem> parades) {
			this.parades = parades;
		}

		public List<TodayItem> getShows() {
			return shows;
		}

		public void setShows(List<TodayItem> shows) {
			this.shows = shows;
		}

		public List<TodayItem> getFireworks() {
			return fireworks;
		}

		public void setFireworks(List<TodayItem> fireworks) {
			this.fireworks = fireworks;
		}

		public List<ClosedFacilityItem> getRefurbs() {
			return refurbs;
		}

		public void setRefurbs(List<ClosedFacilityItem> refurbs) {
			this.refurbs = refurbs;
		}

		public List<ClosedFacilityItem> getPrivateEvents() {
			return privateEvents;
		}

		public void setPrivateEvents(List<ClosedFacilityItem> privateEvents) {
			this.privateEvents = privateEvents;
		}

		public void setSchedulesEvent(SchedulesEvent schedulesEvent) {
			this.schedulesEvent = schedulesEvent;
		}

		public SchedulesEvent getSchedulesEvent() {
			return schedulesEvent;
		}
	}

}
