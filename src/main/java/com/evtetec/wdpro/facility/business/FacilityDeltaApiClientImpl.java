/*
 * Requests the facility delta for one destination. loadFacilityDelta first reads the alternate
 * identifiers already cached for that destination and joins them into a form-style body. It then
 * posts this body to the facilities endpoint with public authentication and the site as region.
 * The injected FacilityDeltaDecoder is attached as the response decoder, so parsing and database
 * writes happen there, not here.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.database.DisneyCursor;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;

import javax.inject.Inject;

public class FacilityDeltaApiClientImpl {
    private OAuthApiClient httpApiClient;
    private FacilityEnvironment environment;
    private FacilityUpdateDAO dao;
    private FacilityDeltaDecoder facilityDeltaDecoder;

    @Inject
    public FacilityDeltaApiClientImpl(OAuthApiClient httpApiClient, FacilityUpdateDAO dao,
                                      FacilityDeltaDecoder facilityDeltaDecoder, FacilityEnvironment environment) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
        this.dao = Preconditions.checkNotNull(dao);
        this.facilityDeltaDecoder = Preconditions.checkNotNull(facilityDeltaDecoder);
    }
    
    public void loadFacilityDelta(String destinationId) throws IOException {
        // Required because the ID goes into both the URL path and the cache query.
        Preconditions.checkNotNull(destinationId);

        DLog.d("FacilityDeltaApiClientImpl performSync");

        String body = getRequestBody(destinationId);

        // Timing starts after the body is built, and the completion log is skipped when execute
        // throws.
        long startTime = System.currentTimeMillis();
        httpApiClient.post(environment.getServiceBaseUrl(), Void.class).withPublicAuthentication()
                .appendEncodedPath("mobile-service/public/destinations")
                .appendEncodedPath(destinationId)
                .appendEncodedPath("facilities")
                .withParam("region", environment.getSite())
                .acceptsJson()
                .withBody(body)
                .withResponseDecoder(facilityDeltaDecoder).execute();

        DLog.i("FacilitySyncOperation completed successfully with execution time %s",
                (System.currentTimeMillis() - startTime));
    }

    private String getRequestBody(String destinationId) {

        DisneyCursor cursor = dao.getAllFacilitiesCacheId(destinationId);

        StringBuilder requestBody = new StringBuilder();
        try {
        // Rows whose identifier is null or empty add nothing to the body.
        while (cursor.moveToNext()) {
            int altIdIndex = cursor.getColumnIndex(
                    TableDefinition.Tables.FACILITIES.COLUMN_ALTERNATE_IDENTIFIER.getColumnName());
            String cacheId = cursor.getString(altIdIndex);
            if (!Strings.isNullOrEmpty(cacheId)) {
                // Each ID adds one pair with a trailing ampersand: cached IDs a and b give
                // "id=a&id=b&", and no cached IDs give an empty body.
                requestBody.append("id=").append(cacheId).append("&");
            }
        }
        } finally {
            cursor.close();
        }

        return requestBody.toString();
    }
}
