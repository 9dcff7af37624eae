/*
 * Fetches one park's calendar from the service and returns the decoded payload. It builds a GET
 * request with the OAuth client's public authentication, a path that ends in the park id, and a
 * query that carries an optional date, a mode and the site region.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.ParkCalendar;
import com.evtetec.wdpro.facility.model.ParkCalendarMode;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Response;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ParkCalendarApiClientImpl implements ParkCalendarApiClient {
	
	private OAuthApiClient httpApiClient;
	private FacilityEnvironment environment;
	
	@Inject
	public ParkCalendarApiClientImpl(OAuthApiClient httpApiClient, FacilityEnvironment facilityEnvironment) {
		// Both collaborators are required, so a null argument fails here with a
		// NullPointerException rather than on the first request.
		this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
		this.environment = Preconditions.checkNotNull(facilityEnvironment);
	}
	

	@Override 
	public ParkCalendar getCalendarForPark(String parkId, Date date, ParkCalendarMode mode) throws IOException {
		Preconditions.checkNotNull(parkId);
		
		Response<ParkCalendar> response;
		
		HttpApiClient.RequestBuilder<ParkCalendar> requestBuilder = httpApiClient.get(environment.getServiceBaseUrl(),
				ParkCalendar.class)
				.withPublicAuthentication()
				.appendEncodedPath("mobile-service/public/finder/calendar")
				.appendEncodedPath(parkId);
		
		if (date != null) {
			// Without a date the parameter is left out entirely instead of being sent empty.
			requestBuilder.withParam("date", convertDateToString(date));
		}
		
		if (mode != null) {
			requestBuilder.withParam("mode", mode.getValue());
		} else {
			// A null mode falls back to the simple day mode, so every request carries a mode.
			requestBuilder.withParam("mode", ParkCalendarMode.SIMPLE_DAY.getValue());
		}

		requestBuilder
				.withParam("region", environment.getSite())
				.acceptsJson()
				.setJsonContentType();

		response = requestBuilder.execute();
		
		return response.getPayload();
	}
	
	private String convertDateToString(Date date) {		
		// A new formatter per call shares no formatter state between threads; it formats in the
		// default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}


}
