package com.evtetec.wdpro.facility.business;

/**
 * The facility schedules service client that the facility UI module provides; it offers no calls
 * of its own.
 */
public interface FacilitySchedulesApiClient {
}
