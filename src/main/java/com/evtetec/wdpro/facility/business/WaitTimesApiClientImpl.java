/*
 * Fetches current wait times for one or more theme parks from the facility service and returns
 * them keyed by facility id. retrieveWaitTimes builds the same wait-times path, mobile flag and
 * region parameter for each park. It then sends either one bulk request carrying a GET per park
 * or, for a single park, a plain GET. Both paths pass each response DTO through parseResponse and
 * merge the resulting maps. The base URL and region come from the injected FacilityEnvironment,
 * and both kinds of request use public authentication.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dto.WaitTimeResponseDTO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.BulkResponse;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implementation of WaitTimesApiClient to retrieve theme park wait times info from the facility service.
 */
public class WaitTimesApiClientImpl implements WaitTimesApiClient {

    /**
     * Used only when exactly one park is requested; the bulk client covers two or more parks.
     */
    private final OAuthApiClient httpApiClient;
    private final BulkHttpApiClient bulkHttpApiClient;
    private final FacilityEnvironment environment;

    @Inject
    public WaitTimesApiClientImpl(BulkHttpApiClient bulkHttpApiClient, OAuthApiClient httpApiClient,
            FacilityEnvironment environment) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.bulkHttpApiClient = Preconditions.checkNotNull(bulkHttpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
    }

    @Override
    public Map<String, WaitTimeInfo> retrieveWaitTimes(String... parkList) throws IOException {
        // A null or zero-length array throws IllegalArgumentException before any request is built.
        Preconditions.checkArgument(parkList != null && parkList.length > 0, "parkList must not be empty");

        Map<String, WaitTimeInfo> results = new HashMap<String, WaitTimeInfo>();

        if (parkList.length > 1) {
            BulkHttpApiClient.BulkRequestBuilder requestBuilder = bulkHttpApiClient.createBulkRequestWithPublicAuthentication();
            for (String park : parkList) {
                // For a park id X the path is facility-service/theme-parks/X/wait-times; Locale.US
                // keeps the formatting independent of the device locale.
                String path = String.format(Locale.US, "facility-service/theme-parks/%s/wait-times", park);
                requestBuilder
                        .addGetRequest(environment.getServiceBaseUrl(), WaitTimeResponseDTO.class)
                        .appendEncodedPath(path).withParam("mobile", "true")
                        .withParam("region", environment.getSite()).acceptsJson();
            }
            
            BulkHttpApiClient.BulkRequestResponses payload =
                    requestBuilder.execute().getPayload();
            // Results are merged only when every sub-request succeeded; if any one failed, none of
            // the responses are used and the map returned is empty.
            if (payload.isCompleteBulkSuccess()) {
            	results = new HashMap<String, WaitTimeInfo>();
            	List<BulkResponse> bulkResponses = payload.getResponses();
            	for (BulkResponse bulkResponse : bulkResponses) {
            		// The cast holds because each request was registered with
            		// WaitTimeResponseDTO.class as its response type.
            		WaitTimeResponseDTO waitTimeResponseDTO = (WaitTimeResponseDTO) bulkResponse.getPayload();
            		Map<String, WaitTimeInfo> times = parseResponse(waitTimeResponseDTO);
            		// Keys are facility ids, so if two parks report the same facility, the later
            		// response in the list overwrites the earlier one.
            		results.putAll(times);
            	}
            }
        } else {
            String path = String.format(Locale.US, "facility-service/theme-parks/%s/wait-times", parkList[0]);
            HttpApiClient.RequestBuilder<WaitTimeResponseDTO> requestBuilder = httpApiClient
                    .get(environment.getServiceBaseUrl(), WaitTimeResponseDTO.class)
                    .withPublicAuthentication()
                    .appendEncodedPath(path)
                    .withParam("mobile", "true")
                    .withParam("region", environment.getSite())
                    .acceptsJson();

           WaitTimeResponseDTO payload = requestBuilder.execute().getPayload();
           Map<String, WaitTimeInfo> times = parseResponse(payload);
           results.putAll(times);
        }

        return results;
    }

    /**
     * Maps each entry's facility id to the entry, and a repeated facility id keeps the last entry.
     * An empty entry list yields the immutable Collections.emptyMap(), which callers here only
     * read from through putAll.
     */
    private Map<String, WaitTimeInfo> parseResponse(WaitTimeResponseDTO waitTimeResponse) {
        Map<String, WaitTimeInfo> waittimes;
        if (waitTimeResponse.getEntries().isEmpty()) {
            waittimes = Collections.emptyMap();
        } else {
            waittimes = Maps.newHashMap();
            for (WaitTimeInfo waitTime : waitTimeResponse.getEntries()) {
                waittimes.put(waitTime.getFacilityId(), waitTime);
            }
        }
        return waittimes;
    }

}
