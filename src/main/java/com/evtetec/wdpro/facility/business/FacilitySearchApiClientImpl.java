/*
 * Queries the facility search service for search-as-you-type suggestions and for full search
 * results, using public authentication on the same mobile search path. Each request carries the
 * query and the lower-cased brand. It also sets a type of "sayt" or "traditional", a mobile
 * response type, and an Accept-Language header built from the injected locale. The two-argument
 * search passes zero coordinates, which makeSearchApiClientRequest treats as no location.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.dto.SaytDTO;
import com.evtetec.wdpro.facility.dto.SearchDTO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facility.model.SearchItem;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Client for the facility search service.
 * 
 */
public class FacilitySearchApiClientImpl implements FacilitySearchApiClient {

	private OAuthApiClient httpApiClient;
	private FacilityEnvironment environment;
	private DisneyLocale locale;

	@Inject
	public FacilitySearchApiClientImpl(OAuthApiClient httpApiClient, FacilityEnvironment environment, DisneyLocale locale) {
		this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
		this.environment = Preconditions.checkNotNull(environment);
		this.locale = Preconditions.checkNotNull(locale);
	}

	@Override
	public List<SAYTItem> searchAsYouType(String brand, String query) throws IOException {
		// The brand is lower-cased while the request is built, so a null brand throws before
		// anything is sent. The interceptor sets Accept-Language from the locale's language and
		// region, e.g. "en-US", formatting with Locale.US.
		Response<SaytDTO> saytDtoResponse = httpApiClient.get(environment.getSearchServiceUrl(), SaytDTO.class)
				.withPublicAuthentication().appendEncodedPath("mobileapi/v1/entities/search")
				.withParam("q", query)
				.withParam("brand", brand.toLowerCase())
				.withParam("type", "sayt")
				.withParam("responseType", "mobile")
				.withRequestInterceptor((Request<?> request) ->
						request.putHeader("Accept-Language", String.format(Locale.US, "%s-%s", locale.getLanguage(), locale.getRegion())))
				.acceptsJson().execute();

		return saytDtoResponse.getPayload().getResults();
	}

    @Override
    public List<SearchItem> search(String brand, String query) throws IOException {
        // Zero coordinates make makeSearchApiClientRequest leave out geolat and geolong.
        return search(brand, query, 0d, 0d);
    }

    @Override
	public List<SearchItem> search(String brand, String query, double latitude, double longitude) throws IOException {

		return makeSearchApiClientRequest(brand, query, latitude, longitude, "traditional");
	}

	private List<SearchItem> makeSearchApiClientRequest(String brand, String query, double latitude,
			double longitude, String type) throws IOException {
		HttpApiClient.RequestBuilder<SearchDTO> builder = httpApiClient.get(environment.getSearchServiceUrl(), SearchDTO.class)
				.withPublicAuthentication().appendEncodedPath("mobileapi/v1/entities/search")
				.withParam("q", query)
				.withParam("brand", brand.toLowerCase())
				.withParam("type", type)
				.withParam("responseType", "mobile")
				.withRequestInterceptor((Request<?> request) ->
						request.putHeader("Accept-Language", String.format(Locale.US, "%s-%s", locale.getLanguage(), locale.getRegion())))
				.acceptsJson();

		// the location is only sent when both coordinates are set
		if (latitude != 0.0 && longitude != 0.0) {
			// Both coordinates must be non-zero. A point on the equator or the prime meridian,
			// e.g. latitude 0.0 with longitude -81.5, is therefore sent without any location.
			builder.withParam("geolat", Double.toString(latitude)).withParam("geolong", Double.toString(longitude));
		}

		// Executes only after the optional location parameters have been added to the builder.
		Response<SearchDTO> searchDtoResponse = builder.execute();
		return searchDtoResponse.getPayload().getResults();
	}

}
