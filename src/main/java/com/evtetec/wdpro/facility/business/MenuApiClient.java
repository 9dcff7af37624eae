package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.Menus;

import java.io.IOException;

/**
 * Menu lookup for a single facility. The meal period is optional, and diningApi picks which
 * backend answers.
 */
public interface MenuApiClient {
	/**
	 * Retrieve menus for the given facility.
	 * 
	 * @param facilityId the facility id
	 * @param mealPeriod valid meal period or null.
	 * @param diningApi if true, the dining endpoint is queried instead of the product endpoint.
	 * @return A valid menus response or throw an IOException in case of a problem
	 * @throws IOException if a problem occurs during the request
	 */
	public Menus fetchMenusForFacility(String facilityId, String mealPeriod, boolean diningApi) throws IOException;
}
