/*
 * Declares the event that carries entitlement results. It holds an immutable entitlement list,
 * calendar details and calendar names keyed by string, flags for complete ticket and affiliation
 * content and for an offline copy, and an error. The event exposes only getters. Success is worked
 * out from the error field alone.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.managers;

import com.evtetec.wdpro.ticketsandpasses.data.Entitlement;
import com.evtetec.wdpro.ticketsandpasses.data.TicketCalendarDetails;
import com.evtetec.wdpro.ticketsandpasses.service.model.CalendarNameDetail;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

public interface EntitlementsManager {

	class EntitlementsDataEvent {

		private ImmutableList<Entitlement> entitlements;
		private ImmutableMap<String, List<TicketCalendarDetails>> ticketCalendarDetailsMap;
		private ImmutableMap<String, CalendarNameDetail> calendarNames;

		/**
		 * These completeness flags do not affect isSuccess, so a successful event can still report
		 * incomplete content.
		 */
		private boolean isTicketsContentComplete;
		private boolean isAffiliationsContentComplete;
		private boolean isOfflineCopy;

		private Throwable error;

		public ImmutableMap<String, List<TicketCalendarDetails>> getTicketCalendarDetailsMap() {
			return ticketCalendarDetailsMap;
		}

		public ImmutableMap<String, CalendarNameDetail> getCalendarNames() {
			return calendarNames;
		}

		public boolean isOfflineCopy() {
			return isOfflineCopy;
		}

		/**
		 * Declared as List, but it returns the stored ImmutableList itself.
		 */
		public List<Entitlement> getEntitlements() {
			return entitlements;
		}

		public boolean isTicketsContentComplete() {
			return isTicketsContentComplete;
		}

		public boolean isAffiliationsContentComplete() {
			return isAffiliationsContentComplete;
		}

		public boolean isSuccess() {
			// A null error counts as success, whatever the other fields hold.
			return error == null;
		}

	}

}
