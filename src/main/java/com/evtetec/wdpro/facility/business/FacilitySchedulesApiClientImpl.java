/*
 * Holds the OAuth HTTP client, facility environment and time source for the schedules API client.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Facilities OAuth-protected schedules API client.
 * 
 */
public class FacilitySchedulesApiClientImpl implements FacilitySchedulesApiClient {

	private OAuthApiClient httpApiClient;
	private FacilityEnvironment environment;
	private Time time;

	@Inject
	public FacilitySchedulesApiClientImpl(OAuthApiClient httpApiClient, FacilityEnvironment environment, Time time) {
		// Each dependency is null-checked, so a missing one fails here at construction rather than
		// at first use.
		this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
		this.environment = Preconditions.checkNotNull(environment);
		this.time = Preconditions.checkNotNull(time);
	}

}
