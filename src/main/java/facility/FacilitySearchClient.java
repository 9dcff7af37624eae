/*
 * Calls a remote search service through HttpApiClient for full searches, search-as-you-type
 * queries and selection tracking. Both query paths GET the same entities/search endpoint with
 * public authentication. They differ in the type parameter and response DTO, add the user's swid
 * when one is known, and copy a Search-ID response header into the result. Selection tracking
 * POSTs a SelectionRequest as JSON, and each request carries an Accept-Language of the form
 * language-region taken from the locale.
 */
package facility;

import com.evtetec.wdpro.facility.dto.SaytDTO;
import com.evtetec.wdpro.facility.dto.SearchDTO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facility.model.SAYTItemResultsData;
import com.evtetec.wdpro.facility.model.SearchItem;
import com.evtetec.wdpro.facility.model.SearchItemResultsData;
import com.evtetec.wdpro.facility.model.SelectionRequest;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpResponse;
import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Request;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import locale.LocaleKey;

public class FacilitySearchClient implements SearchService {

    private final HttpApiClient httpApiClient;
    private final FacilityEnvironment environment;
    private final LocaleKey locale;
    private final AuthenticationManager authenticationManager;

    /**
     * Preconditions.checkNotNull throws NullPointerException here for any null dependency, so a
     * bad injection fails at construction instead of at the first request.
     */
    @Inject
    public FacilitySearchClient(HttpApiClient httpApiClient, FacilityEnvironment environment, LocaleKey locale, AuthenticationManager authenticationManager) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
        this.locale = Preconditions.checkNotNull(locale);
        this.authenticationManager = Preconditions.checkNotNull(authenticationManager);
    }

    /**
     * With language "en" and region "US" the header value is "en-US"; Locale.US fixes the
     * formatting locale so the device setting cannot alter it.
     */
    private void addAcceptLanguageHeader(Request<?> target) throws InterceptException {
        target.putHeader("Accept-Language", String.format(
                Locale.US, "%s-%s", locale.getLanguage(), locale.getRegion()));
    }


    /**
     * Produces the same header value as addAcceptLanguageHeader; searchSayt uses this one as its
     * interceptor.
     */
    private void addAcceptLanguageHeaderForSayt(Request<?> target) throws InterceptException {
        target.putHeader("Accept-Language", String.format(
                Locale.US, "%s-%s", locale.getLanguage(), locale.getRegion()));
    }

    /**
     * media is lower-cased, so a null media throws NullPointerException before any request is
     * sent; searchWithLocation passes "traditional" as type.
     */
    private SearchItemResultsData searchItems(String media, String query, double latitude, double longitude,
                                              String type) throws IOException {

        HttpApiClient.RequestBuilder<SearchDTO> builder = httpApiClient.get(environment.getSearchServiceUrl(), SearchDTO.class).withPublicAuthentication()
                .appendEncodedPath("mobileapi/v1/entities/search")
                .withParam("q", query)
                .withParam("brand", media.toLowerCase())
                .withParam("type", type)
                .withParam("responseType", "mobile")
                .withParam("features", "photopass")
                .withRequestInterceptor(requestBuilder -> addAcceptLanguageHeader(requestBuilder))
                .acceptsJson();

        // The swid parameter is sent only when the authentication manager returns one; otherwise
        // the request omits it.
        if (authenticationManager.getUserSwid() != null) {
            builder
                    .withParam("swid", authenticationManager.getUserSwid());
        }
        // Location is sent only when both coordinates are non-zero: (0.0, 0.0), as search passes,
        // omits it, and so does (0.0, 12.5) because latitude alone is zero.
        if (latitude != 0 && longitude != 0) {
            builder.withParam("geolat", Double.toString(latitude))
                    .withParam("geolong", Double.toString(longitude));
        }

        HttpResponse<SearchDTO> response = builder.execute();
        List<SearchItem> searchItems = response.getPayload().getResults();
        // Uses the first Search-ID header value; a missing or empty header list passes null in its
        // place.
        if (response.getHeaders().get("Search-ID") != null && response.getHeaders().get("Search-ID").size() > 0) {
            return new SearchItemResultsData(searchItems, response.getHeaders().get("Search-ID").get(0));
        } else {
            return new SearchItemResultsData(searchItems, null);
        }
    }

    /**
     * Sets Accept-Language directly as a header, not through an interceptor, with the same
     * language-region value; the response type is Void.
     */
    private void postSelection(SelectionRequest selectionRequest) throws IOException {
        httpApiClient.post(environment.getSearchServiceUrl(), Void.class)
                .withPublicAuthentication()
                .withJsonContentType().appendEncodedPath("mobileapi/v1/analytics/selections")
                .withBody(selectionRequest)
                .withHeader("Accept-Language", String.format(
                        Locale.US, "%s-%s", locale.getLanguage(), locale.getRegion()))
                .acceptsJson()
                .execute();
    }

    @Override
    public SAYTItemResultsData searchSayt(String media, String query) throws IOException {

        // Differs from searchItems by type "sayt", the SaytDTO response and the absence of
        // geolocation parameters.
        HttpApiClient.RequestBuilder<SaytDTO> builder = httpApiClient.get(environment.getSearchServiceUrl(), SaytDTO.class).withPublicAuthentication()
                .appendEncodedPath("mobileapi/v1/entities/search")
                .withParam("q", query)
                .withParam("brand", media.toLowerCase())
                .withParam("type", "sayt")
                .withParam("responseType", "mobile")
                .withParam("features", "photopass")
                .withRequestInterceptor(requestBuilder -> addAcceptLanguageHeaderForSayt(requestBuilder))
                .acceptsJson();
        if (authenticationManager.getUserSwid() != null) {
            builder.withParam("swid", authenticationManager.getUserSwid());
        }
        HttpResponse<SaytDTO> response = builder.execute();
        List<SAYTItem> searchItems = response.getPayload().getResults();
        // Same Search-ID handling as searchItems.
        if (response.getHeaders().get("Search-ID") != null && response.getHeaders().get("Search-ID").size() > 0) {
            return new SAYTItemResultsData(searchItems, response.getHeaders().get("Search-ID").get(0));
        } else {
            return new SAYTItemResultsData(searchItems, null);
        }
    }

    @Override
    public SearchItemResultsData searchWithLocation(String media, String query, double latitude, double longitude) throws
            IOException {
        return searchItems(media, query, latitude, longitude, "traditional");
    }

    //Search Items Directly with Search results
    @Override
    public SearchItemResultsData search(String media, String query) throws IOException {
        // Zero coordinates make the non-zero check in searchItems leave out the location
        // parameters.
        return searchWithLocation(media, query, 0.0, 0.0);
    }

    @Override
    public void trackSelection(SelectionRequest body) throws IOException {
        postSelection(body);
    }
}
