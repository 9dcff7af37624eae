/*
 * Declares how schedules for an ancestor entity over a date range are retrieved.
 */
package com.evtetec.wdpro.facility.business;

import java.io.IOException;

public interface ScheduleApiClient {

	void retrieveSchedules(String ancestorId, String entityTypeId,
			String startDate, String endDate, boolean retrieveBlockOutDates)
			throws IOException;

}
