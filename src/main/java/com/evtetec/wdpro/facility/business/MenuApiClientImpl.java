/*
 * Fetches a facility's menus. A flag chooses between the dining menu service and the product
 * service, and a meal-period filter is added when one is given.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.Menus;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Client for retrieving information about menus.
 *
 */
public class MenuApiClientImpl implements MenuApiClient {
	private final OAuthApiClient httpClient;
	private final FacilityEnvironment environment;

	@Inject
	public MenuApiClientImpl(OAuthApiClient httpClient, FacilityEnvironment environment) {
		Preconditions.checkNotNull(httpClient);
		Preconditions.checkNotNull(environment);
		this.httpClient = httpClient;
		this.environment = environment;
	}

	@Override
	public Menus fetchMenusForFacility(String facilityId, String mealPeriod, boolean isDiningApi)
			throws IOException {
		// The facilityId becomes a path segment, so it is checked before the request is built.
		Preconditions.checkNotNull(facilityId, "The facilityId cannot be null.");

		// With isDiningApi true, the base is getMenuUrl with path
		// "diningMenuSvc/orchestration/menus/<facilityId>". Otherwise the base is
		// getServiceBaseUrl with "product-service/orchestration/menus/<facilityId>".
		HttpApiClient.RequestBuilder<Menus> builder = httpClient.get(isDiningApi ? environment.getMenuUrl() : environment.getServiceBaseUrl(), Menus.class)
				.withPublicAuthentication()
				.appendEncodedPath(isDiningApi ? "diningMenuSvc/orchestration/menus/" : "product-service/orchestration/menus/")
				.appendEncodedPath(facilityId)
				.setJsonContentType().acceptsJson();

		// A null or empty meal period adds no meal-period-id parameter.
		if (mealPeriod != null && !mealPeriod.isEmpty()) {
			builder.withParam("meal-period-id", mealPeriod);
		}

		return builder.execute().getPayload();
	}
}
