package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.ParkCalendar;
import com.evtetec.wdpro.facility.model.ParkCalendarMode;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import java.io.IOException;
import java.util.Date;

/**
 * This interface exposes all the operations that you can do against the park calendar information.
 */
public interface ParkCalendarApiClient {

	/**
	 * Marked cacheable, so callers should not count on every call reaching the service.
	 */
	@Cacheable
	ParkCalendar getCalendarForPark(String parkId, Date date, ParkCalendarMode mode) throws IOException;
	
}
